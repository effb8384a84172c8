/*
 * Runs the starter on a plain set-up Activity, takes the intent it started from Robolectric's
 * record, and sets up the given screen class with that intent. This way tests go through each
 * screen's own launch helper and extras.
 */
package com.zenreria.zdzq.activty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

/** Calls a screen's starter from an activity, as the app does, and starts the screen it asked for. */
final class Starter {

    static <T extends Activity> ActivityController<T> start(Class<T> screen, Consumer<Context> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup();
    }
}
