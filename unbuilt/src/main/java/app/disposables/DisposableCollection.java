/*
 * Holds disposables so they can be disposed as a group, with storage chosen by mode: 0 keeps items
 * in an OpenHashSet, any other value in a LinkedList. Once dispose has run, the flag stays set and
 * items is dropped, so every later add disposes its argument instead of storing it, and remove
 * returns false. Each change uses the same double check: a volatile read of disposed, then a
 * recheck under the monitor. Dispose tries every item before it rethrows any failure.
 */
package app.disposables;

import com.bumptech.glide.f_2;

import di.ClickHandler;
import di.OpenHashSet;

import nh.CompositeException;

import qh.DisposableContainer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class DisposableCollection
implements Disposable, DisposableContainer {
    /**
     * Volatile so that the lock-free first checks see a disposal made on another thread.
     */
    public volatile boolean disposed;
    /**
     * Null until the first add; a List in list mode, an OpenHashSet in mode 0; set back to null by
     * dispose.
     */
    public Object items;
    public final int mode;

    public DisposableCollection(int mode) {
        this.mode = mode;
    }

    /**
     * A disposable added twice is stored twice, because a list keeps duplicates.
     */
    private boolean addIfNotDisposed(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    List list = (List) this.items;
                    if (list == null) {
                        list = new LinkedList();
                        this.items = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the collection was disposed either before the lock was taken or while
        // waiting for it; the caller's disposable is not kept.
        disposable.dispose();
        return false;
    }

    private boolean removeItem(Disposable disposable) {
        // The null check comes before the disposed check, so null throws even after disposal.
        if (disposable == null) throw new NullPointerException("Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            List list = (List) this.items;
            // List.remove takes out only the first equal entry, so a disposable added twice needs
            // two removals.
            if (list != null && list.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    private void disposeAllItems() {
        if (this.disposed) return;
        List list;
        List errors;
        synchronized (this) {
            if (this.disposed) return;
            // The flag is set and items detached under the lock, so items are disposed outside it;
            // an add that arrives after this point sees disposed and disposes its own argument.
            this.disposed = true;
            list = (List) this.items;
            errors = null;
            this.items = null;
        }
        if (list == null) return;
        for (Disposable item : (List<Disposable>) list) {
            try {
                item.dispose();
            }
            catch (Throwable throwable) {
                f_2.N1(throwable);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(throwable);
            }
        }
        // One failure is rethrown on its own through ClickHandler.propagate; two or more are
        // wrapped together in a CompositeException, in the order the items failed.
        if (errors == null) return;
        if (errors.size() == 1) {
            throw ClickHandler.propagate((Throwable) errors.get(0));
        }
        throw new CompositeException(errors);
    }

    public final boolean add(Disposable disposable) {
        switch (this.mode) {
            default: {
                return this.addIfNotDisposed(disposable);
            }
            case 0: 
        }
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet set = (OpenHashSet) this.items;
                    if (set == null) {
                        set = new OpenHashSet();
                        this.items = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    public final boolean remove(Disposable disposable) {
        switch (this.mode) {
            default: {
                return this.removeItem(disposable);
            }
            case 0: 
        }
        // The null check comes first here too, so null throws whatever the state.
        if (disposable == null) throw new NullPointerException("Disposable item is null");
        boolean removed = false;
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet set = (OpenHashSet) this.items;
                    if (set != null) {
                        // open addressing lookup with the set's own hash spreading
                        Object[] keys = set.keys;
                        int mask = set.mask;
                        // The hash is multiplied, its high half folded into the low half and
                        // masked to a table index; this has to place keys the way the set does, or
                        // a stored key would be missed.
                        int hash = disposable.hashCode() * -1640531527;
                        int index = (hash ^ hash >>> 16) & mask;
                        Object current = keys[index];
                        if (current != null) {
                            boolean found = true;
                            // Linear probing: a null slot ends the search with the key absent, and
                            // the index wraps at the mask, e.g. with mask 15, slot 15 is followed
                            // by slot 0.
                            while (!current.equals(disposable)) {
                                index = index + 1 & mask;
                                current = keys[index];
                                if (current == null) {
                                    found = false;
                                    break;
                                }
                            }
                            if (found) {
                                set.b(index, mask, keys);
                                removed = true;
                            }
                        }
                    }
                }
            }
        }
        return removed;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            default: {
                this.disposeAllItems();
                return;
            }
            case 0: 
        }
        if (this.disposed) return;
        OpenHashSet set;
        List errors;
        synchronized (this) {
            if (this.disposed) return;
            this.disposed = true;
            set = (OpenHashSet) this.items;
            errors = null;
            this.items = null;
        }
        if (set == null) return;
        // The raw key array is walked, so empty slots are null, fail the instanceof test and are
        // skipped.
        for (Object item : set.keys) {
            if (item instanceof Disposable) {
                try {
                    ((Disposable) item).dispose();
                }
                catch (Throwable throwable) {
                    f_2.N1(throwable);
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(throwable);
                }
            }
        }
        if (errors == null) return;
        if (errors.size() == 1) {
            throw ClickHandler.propagate((Throwable) errors.get(0));
        }
        throw new CompositeException(errors);
    }

    /**
     * Both modes read the same volatile flag.
     */
    public final boolean isDisposed() {
        switch (this.mode) {
            default: {
                return this.disposed;
            }
            case 0: 
        }
        return this.disposed;
    }

    /**
     * The item is disposed only if remove returned true, so one that was never added, or that was
     * added before the collection was disposed, is left alone.
     */
    public final boolean removeAndDispose(Disposable disposable) {
        boolean removed = false;
        switch (this.mode) {
            default: {
                if (this.remove(disposable)) {
                    disposable.dispose();
                    removed = true;
                }
                return removed;
            }
            case 0: 
        }
        if (this.remove(disposable)) {
            disposable.dispose();
            removed = true;
        }
        return removed;
    }
}
