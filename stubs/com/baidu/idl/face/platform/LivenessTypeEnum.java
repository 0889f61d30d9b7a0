/*
 * Stand-in for LivenessTypeEnum (com.baidu.idl.face.platform, Baidu face liveness SDK), a plain
 * stand-in written from the app's callers: the liveness actions the user can be asked to do.
 */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadUp,
    HeadDown,
    HeadLeft,
    HeadRight
}
