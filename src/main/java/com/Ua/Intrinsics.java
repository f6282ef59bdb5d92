package com.Ua;

/** The same Kotlin Intrinsics under its longer rebuilt name. */
public final class Intrinsics extends k {
}
