// Stand-in for Play services' dynamite loader thread (com.google.android.gms.dynamite): waits forever, holding a context loader.
package app.compat;

class DynamiteLoaderThread extends Thread {
    DynamiteLoaderThread(ThreadGroup group, String name) {
        super(group, name);
    }

    @Override
    public synchronized void run() {
        try {
            while (true) wait();
        } catch (InterruptedException e) {
            // ends the thread
        }
    }
}
