// Stand-in for HMS in-app purchase: the request of the sandbox check.
package com.huawei.hms.iap.entity;

public class IsSandboxActivatedReq {
}
