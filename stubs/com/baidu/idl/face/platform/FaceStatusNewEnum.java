/*
 * Stand-in for FaceStatusNewEnum (com.baidu.idl.face.platform, Baidu face liveness SDK), a plain
 * stand-in written from the app's callers: how a liveness session ended.
 */
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    /** Liveness passed. */
    OK,
    /** The time for the actions ran out without a result. */
    DetectRemindCodeTimeout
}
