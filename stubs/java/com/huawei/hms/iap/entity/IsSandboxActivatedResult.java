// Stand-in for HMS in-app purchase: the answer of the sandbox check.
package com.huawei.hms.iap.entity;

/**
 * No sandbox flags here, unlike HMS.
 */
public class IsSandboxActivatedResult {
}
