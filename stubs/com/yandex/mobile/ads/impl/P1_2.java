// Stand-in for a Yandex Mobile Ads thread factory (com.yandex.mobile.ads.impl): makes the pool's worker threads.
package com.yandex.mobile.ads.impl;

import java.util.concurrent.ThreadFactory;

public final class P1_2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "P1_2-worker");
    }
}
