/*
 * Creates a java.util.logging Logger on first request and caches it in a volatile field, so later
 * calls can skip locking.
 */
package app.tasks;

import java.util.logging.Logger;

/**
 * Both getters behave alike: a second read under the lock returns a logger another thread already
 * stored. The no-argument constructor uses BaseFuture's class name.
 */
public final class LazyLogger { public final String className; public volatile Logger logger; public LazyLogger(Class<?> cls) { this.className = cls.getName(); } public Logger getOrCreateLogger() { Logger logger = this.logger; if (logger != null) { return logger; } synchronized (this) { Logger current = this.logger; if (current != null) { return current; } Logger created = Logger.getLogger(this.className); this.logger = created; return created; } } public Logger getLogger() { Logger logger = this.logger; if (logger != null) { return logger; } synchronized (this) { Logger current = this.logger; if (current != null) { return current; } Logger created = Logger.getLogger(this.className); this.logger = created; return created; } } public LazyLogger() { this.className = BaseFuture.class.getName(); } }
