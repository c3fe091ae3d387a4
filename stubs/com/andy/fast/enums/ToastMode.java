package com.andy.fast.enums;

/** Stand-in for the com.andy.fast library (no registry serves it). */
public enum ToastMode {
    SHORT, LONG
}
