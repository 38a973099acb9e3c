/*
 * Pages fragments over the rows of a Cursor, one page per row, and tracks which row id each live
 * fragment shows. instantiateItem records fragment-to-id pairs, and destroyItem removes them.
 * getItemPosition maps a fragment back to a position through mIdToPos, which subclasses fill.
 * getItemId returns the row's _id, so fragments are keyed by row rather than by position.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class CursorPagerAdapter extends FragmentPagerAdapter {

    protected HashMap<Object, Integer> mFragmentIds = new HashMap<Object, Integer>();
    protected SparseIntArray mIdToPos;

    protected Context mContext;
    protected Cursor mCursor;
    protected boolean mDataValid;
    protected int mIdCol;

    /**
     * A null cursor yields an adapter with no pages and mIdCol -1; a non-null cursor must have an
     * _id column, or getColumnIndexOrThrow throws.
     */
    public CursorPagerAdapter(Context context, FragmentManager fm, Cursor c) {
        super(fm);
        boolean cursorPresent = c != null;
        mCursor = c;
        mDataValid = cursorPresent;
        mContext = context;
        mIdCol = cursorPresent ? c
                .getColumnIndexOrThrow(BaseColumns._ID)
                : -1;
    }

    @Override
    public int getCount() {
        return mDataValid ? mCursor.getCount() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup g, int position) {
        // Fails fast instead of handing the pager a fragment that cannot be tied to a row id.
        if (!mDataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!mCursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        int id = mCursor.getInt(mIdCol);
        Object fragment = super.instantiateItem(g, position);
        mFragmentIds.put(fragment, id);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup g, int position, Object object) {
        mFragmentIds.remove(object);
        super.destroyItem(g, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns POSITION_NONE if the fragment is unknown, mIdToPos is unset or the id is absent,
        // so the pager drops and recreates that page.
        Integer fragmentId = mFragmentIds.get(object);
        int ret;
        if(fragmentId != null && mIdToPos != null)
            ret = mIdToPos.get(fragmentId.intValue(), POSITION_NONE);
        else
            ret = POSITION_NONE;
        return ret;
    }

    public abstract Fragment createFragment(Cursor cursor);

    @Override
    public Fragment getItem(int i) {
        Fragment frag;
        if(mDataValid) {
            // The cursor is positioned before createFragment, so subclasses read row i from the
            // cursor they receive.
            mCursor.moveToPosition(i);
            frag = createFragment(mCursor);
        } else {
            frag = null;
        }
        return frag;

    }

    @Override
    public long getItemId(int position) {
        long ret;
        // FragmentPagerAdapter uses this id to name and find stored fragments; with no valid row
        // it falls back to the position.
        if(mDataValid && mCursor.moveToPosition(position)) {
            ret = mCursor.getInt(mIdCol);
        } else {
            ret = super.getItemId(position);
        }
        return ret;
    }
}
