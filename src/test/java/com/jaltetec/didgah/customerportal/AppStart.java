package com.jaltetec.didgah.customerportal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.network.ApiServiceHolder;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.PortalServer;

/**
 * The start command of the README (not a test: surefire's default pattern leaves it out). It starts
 * the server replacement on 127.0.0.1, launches the launcher activity under Robolectric, follows the
 * activity it hands over to, prints the texts the screen shows and writes target/app-start.png.
 * Native graphics draw the screen; the choreographer is paused so that frames follow the clock.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dport=8080]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        PortalServer server = new PortalServer(Integer.getInteger("port", 0)).start();
        // frames run only as the clock moves on, so a held (splash) frame can't keep the looper busy
        ShadowChoreographer.setPaused(true);
        try {
            ApiServiceHolder.setBaseUrl(server.baseUrl());
            System.out.println("server replacement on " + server.baseUrl());
            Activity activity = launch(ApplicationProvider.getApplicationContext());
            View root = activity.getWindow().getDecorView();
            System.out.println("screen: " + activity.getClass().getName());
            printTexts(root, "  ");
            writePng(root, new File("target/app-start.png"));
            System.out.println("picture: target/app-start.png");
        } finally {
            server.stop();
        }
    }

    /** The launcher activity, or the activity it started and handed over to. */
    static Activity launch(Context context) throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // the launcher holds its first frame (splash) until the login state is known, so its
        // pre-draw check is run here by hand
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
        Activity activity = controller.get();
        boolean handedOver = false;
        for (int i = 0; i < 30; i++) {
            // the clock moves on by steps, so frames that keep asking for the next one end
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!handedOver) activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && activity.isFinishing()) {
                controller.pause().stop().destroy();
                controller = Robolectric.buildActivity(activityClass(next), next).setup();
                activity = controller.get();
                handedOver = true;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) System.out.println(indent + text.getText());
            else if (text.getHint() != null) System.out.println(indent + "(" + text.getHint() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    private static void writePng(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
