/*
 * Stand-in for WbFaceWillContent (com.tencent.cloud.huiyansdkface.facelight.net.model, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: one willingness question: id, question text, expected answer and the question audio.
 */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

import java.io.Serializable;

public class WbFaceWillContent implements Serializable {
    public String id;
    public String question;
    public String answer;
    public String questionAudio;
}

