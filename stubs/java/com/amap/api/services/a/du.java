// Stand-in for the AMap search SDK's internal task type (no served search SDK has this package): a search task the
// project's thread pool dt runs; its listener is told when it ends.
package com.amap.api.services.a;

public abstract class du implements Runnable {
    public interface a {
        void b(du task);

        void a(du task);
    }
}
