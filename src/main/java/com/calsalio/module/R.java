package com.calsalio.module;

public final class R {

    public R() {
    }
}
