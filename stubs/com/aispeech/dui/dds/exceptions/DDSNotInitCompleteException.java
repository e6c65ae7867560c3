/*
 * Stand-in for the exception of the speech-dialog SDK com.aispeech.dui.dds that engine calls throw
 * when made before init has completed.
 */
package com.aispeech.dui.dds.exceptions;

public class DDSNotInitCompleteException extends Exception {
    public DDSNotInitCompleteException() {
        super("DDS init not complete");
    }
}
