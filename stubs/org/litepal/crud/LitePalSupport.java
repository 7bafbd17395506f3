package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's entity base (see org.litepal.LitePal): the row's id (0 until it is saved
 * or when made with new) and save(), which inserts a new object and updates a saved or loaded one.
 * Subclasses keep a no-argument constructor and declare no id of their own.
 */
public class LitePalSupport {
    private long id;

    public long getId() {
        return id;
    }

    public boolean save() {
        return LitePal.save(this);
    }
}
