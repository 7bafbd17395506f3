package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Pair;

/**
 * Stand-in for anko's start-with-extras: internalStartActivity starts the activity with each pair's
 * value as an extra under the pair's key (numbers, strings and lists go in as they are, a
 * list of Parcelables as a parcelable list).
 */
public final class AnkoInternals {
    @SuppressWarnings("unchecked")
    public static void internalStartActivity(Context context, Class<? extends Activity> activity, Pair<?, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<?, ?> param : params) {
            String key = (String) param.getFirst();
            Object value = param.getSecond();
            if (value instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) value);
            } else if (value instanceof ArrayList && parcelables((ArrayList<?>) value)) {
                intent.putParcelableArrayListExtra(key, (ArrayList<Parcelable>) value);
            } else if (value == null || value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Intent extra " + key + " has wrong type " + value.getClass().getName());
            }
        }
        context.startActivity(intent);
    }

    private static boolean parcelables(ArrayList<?> list) {
        for (Object item : list) {
            if (!(item instanceof Parcelable)) {
                return false;
            }
        }
        return !list.isEmpty();
    }
}
