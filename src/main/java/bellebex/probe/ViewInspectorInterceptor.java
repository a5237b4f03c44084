/*
 * Sits between every proxied view and its own measure, layout and draw code. Each call is
 * recorded, optionally logged and forwarded through the base class; for views whose class is not
 * filtered, it is also timed and then decorated. start must run first: it moves the content into
 * the scalpel layout and subscribes to the toggles so that a change redraws every recorded view.
 * stop releases those subscriptions. profile forces one offscreen measure, layout and draw with
 * the profiling flag on, so each watched draw saves its timings through ProfileUtil.
 */
package bellebex.probe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.f2prateek.rx.preferences.Preference;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import bellebex.dagger.qualifier.BypassInterceptor;
import bellebex.dagger.qualifier.LogViewEvents;
import bellebex.dagger.qualifier.ProbeMeasures;
import bellebex.dagger.qualifier.Profiling;
import bellebex.dagger.qualifier.Scalpel3D;
import bellebex.dagger.qualifier.ScalpelID;
import bellebex.dagger.qualifier.ScalpelWireframe;
import bellebex.dagger.qualifier.ShowMargin;
import bellebex.dagger.qualifier.ShowMeasureCount;
import bellebex.dagger.qualifier.ShowOutline;
import bellebex.dagger.qualifier.ShowPadding;
import bellebex.dagger.qualifier.ViewFilterSet;
import bellebex.dagger.qualifier.ViewTag;
import bellebex.dagger.scope.PerActivity;
import bellebex.database.ViewProfile;
import bellebex.profile.ProfileUtil;
import bellebex.ui.ViewInspectorScalpelLayout;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

@PerActivity
public class ViewInspectorInterceptor extends Interceptor {
    /**
     * Fill colors picked by measure count with index min(count, 3) - 1: a count of 1 takes the
     * first, 2 the second, and 5 the third.
     */
    private static final int[] MEASURE_COLORS = {0x4000FF00, 0x40FFFF00, 0x40FF0000};

    @Inject @ShowOutline
    Preference<Boolean> showOutline;
    @Inject @ShowMargin
    Preference<Boolean> showMargin;
    @Inject @ShowPadding
    Preference<Boolean> showPadding;
    @Inject @BypassInterceptor
    Preference<Boolean> bypassInterceptor;
    @Inject @ProbeMeasures
    Preference<Boolean> probeMeasures;
    @Inject @ShowMeasureCount
    Preference<Boolean> showMeasureCount;
    @Inject @Profiling
    Preference<Boolean> profiling;
    @Inject @LogViewEvents
    Preference<Boolean> logViewEvents;
    @Inject @Scalpel3D
    Preference<Boolean> scalpel3D;
    @Inject @ScalpelWireframe
    Preference<Boolean> scalpelWireframe;
    @Inject @ScalpelID
    Preference<Boolean> scalpelID;
    /**
     * The same list the adapters read; watch appends each newly seen view, and nothing here
     * removes one.
     */
    @Inject
    List<View> viewSuspects;
    @Inject
    ProfileUtil profileUtil;
    @Inject @ViewTag
    String viewTag;
    @Inject
    ViewInspectorScalpelLayout scalpelLayout;
    @Inject @ViewFilterSet
    Preference<Set<String>> viewFilterSet;

    /**
     * Reused for fills, text and frames; each use sets style and color first because the paint
     * keeps whatever the last use left.
     */
    private final Paint paint = new Paint();
    /**
     * Incremented on every watched onMeasure and never reset here, so counts keep growing across
     * passes.
     */
    private final Map<View, Integer> measureCounts = new HashMap<>();
    /**
     * Per view, the latest measure, layout and draw times in nanoseconds at slots 0, 1 and 2; a
     * fresh array starts at zeros.
     */
    private final Map<View, long[]> durations = new HashMap<>();
    /**
     * Assigned by start and released by stop, so stop needs start to have run first.
     */
    private Subscription subscription;

    @Inject
    public ViewInspectorInterceptor(Context context) {
        // Text size scales with density: 12 at density 2.0 gives 24 pixels.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A proxy is a subclass of the inflated class, so its superclass carries the declared name: a
     * proxied android.widget.TextView reports android.widget.TextView. This name is both the
     * filter key and the name in log lines.
     */
    public static String nameOf(View view) {
        return (view instanceof ViewProxy ? view.getClass().getSuperclass() : view.getClass()).getName();
    }

    /**
     * The identity hash in hex; the same string is the log suffix and the view_hashcode saved when
     * profiling.
     */
    public static String hashOf(View view) {
        return Integer.toHexString(System.identityHashCode(view));
    }

    /** Wraps the content in the scalpel layout, then follows the preferences; called once injected. */
    public void start(ViewGroup content) {
        // Moves every child into the scalpel layout, always taking index 0 because each removal
        // shifts the rest down, so the order is kept and content ends up holding only the scalpel
        // layout.
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            scalpelLayout.addView(child);
        }
        content.addView(scalpelLayout);
        // A change to any of these six values invalidates every recorded view, so its draw runs
        // decorate again with the new setting.
        List<Observable<?>> decorations = Arrays.<Observable<?>>asList(showOutline.asObservable(),
                showMargin.asObservable(), showPadding.asObservable(), probeMeasures.asObservable(),
                showMeasureCount.asObservable(), viewFilterSet.asObservable());
        // Gathered into one CompositeSubscription so that stop can release all four subscriptions
        // at once.
        subscription = new CompositeSubscription(
                Observable.merge(decorations).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object value) {
                        for (View view : viewSuspects) {
                            view.invalidate();
                        }
                    }
                }),
                scalpel3D.asObservable().subscribe(new Action1<Boolean>() {
                    // The three scalpel toggles go straight to the layout; wireframe is inverted,
                    // so true turns view drawing off.
                    @Override
                    public void call(Boolean enabled) {
                        scalpelLayout.setLayerInteractionEnabled(enabled);
                    }
                }),
                scalpelWireframe.asObservable().subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean wireframe) {
                        scalpelLayout.setDrawViews(!wireframe);
                    }
                }),
                scalpelID.asObservable().subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean drawIds) {
                        scalpelLayout.setDrawIds(drawIds);
                    }
                }));
    }

    /**
     * After this, toggle changes no longer invalidate views or reconfigure the scalpel layout.
     */
    public void stop() {
        subscription.unsubscribe();
    }

    /** One profiling pass: old rows cleared, then the activity's views measured, laid out and drawn. */
    public void profile() {
        // The flag is a stored preference, so it is set to true just for this pass and reset at
        // the end. Otherwise every ordinary frame would keep saving rows.
        profileUtil.clear();
        profiling.set(true);
        // Marking the layout and every recorded view for layout makes measure and layout actually
        // rerun, rather than being skipped because the specs are unchanged.
        scalpelLayout.forceLayout();
        for (View view : viewSuspects) {
            view.forceLayout();
        }
        int width = scalpelLayout.getWidth();
        int height = scalpelLayout.getHeight();
        // Exact specs at the current size repeat the present geometry: a 1080 by 1920 layout is
        // measured at exactly 1080 and 1920 and laid out at its current bounds.
        scalpelLayout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        scalpelLayout.layout(scalpelLayout.getLeft(), scalpelLayout.getTop(), scalpelLayout.getRight(),
                scalpelLayout.getBottom());
        // Drawn into an offscreen bitmap at least 1 by 1, since a bitmap cannot be created with a
        // zero dimension; a layout not yet sized still gets one draw pass.
        scalpelLayout.draw(new Canvas(Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1),
                Bitmap.Config.ARGB_8888)));
        profiling.set(false);
    }

    /** Records and logs the call; false when the view is to pass through undecorated. */
    private boolean watch(View view, String call) {
        // With bypass on, nothing is recorded, logged, timed or decorated; the caller still
        // forwards the call.
        if (bypassInterceptor.get()) {
            return false;
        }
        // The contains check keeps one entry per view.
        if (!viewSuspects.contains(view)) {
            viewSuspects.add(view);
        }
        if (logViewEvents.get()) {
            Log.d(viewTag, call + " " + nameOf(view) + "@" + hashOf(view));
        }
        // A filtered class is still recorded and logged but neither timed nor decorated.
        return !viewFilterSet.get().contains(nameOf(view));
    }

    /**
     * watch runs before the clock starts, so logging is left out of the timing. A parent's time
     * includes the children it measures inside its own onMeasure.
     */
    @Override
    public void onMeasure(View view, int widthMeasureSpec, int heightMeasureSpec) {
        boolean watched = watch(view, "onMeasure");
        long start = System.nanoTime();
        super.onMeasure(view, widthMeasureSpec, heightMeasureSpec);
        if (watched) {
            // The first watched measure stores 1; each later one adds 1.
            measureCounts.merge(view, 1, Integer::sum);
            // Slot 0 is overwritten, so only the latest measure's time is kept.
            durations.computeIfAbsent(view, v -> new long[3])[0] = System.nanoTime() - start;
        }
    }

    @Override
    public void onLayout(View view, boolean changed, int left, int top, int right, int bottom) {
        boolean watched = watch(view, "onLayout");
        long start = System.nanoTime();
        super.onLayout(view, changed, left, top, right, bottom);
        if (watched) {
            durations.computeIfAbsent(view, v -> new long[3])[1] = System.nanoTime() - start;
        }
    }

    /**
     * Decorations are drawn after the view's own draw, so they lie over its content. In profile(),
     * measure and layout are forced before this draw, so the saved row's first two slots come from
     * the same pass. A view not measured or laid out since its array was made saves 0 there.
     */
    @Override
    public void draw(View view, Canvas canvas) {
        boolean watched = watch(view, "draw");
        long start = System.nanoTime();
        super.draw(view, canvas);
        if (watched) {
            long[] times = durations.computeIfAbsent(view, v -> new long[3]);
            times[2] = System.nanoTime() - start;
            decorate(view, canvas);
            if (profiling.get()) {
                profileUtil.save(ViewProfile.create(0, hashOf(view), times[0], times[1], times[2]));
            }
        }
    }

    /**
     * These three calls are only recorded and logged; nothing is timed or decorated, so the result
     * of watch is ignored.
     */
    @Override
    public void onDraw(View view, Canvas canvas) {
        watch(view, "onDraw");
        super.onDraw(view, canvas);
    }

    @Override
    public void requestLayout(View view) {
        watch(view, "requestLayout");
        super.requestLayout(view);
    }

    @Override
    public void forceLayout(View view) {
        watch(view, "forceLayout");
        super.forceLayout(view);
    }

    /**
     * Margin frames are drawn before the translate because child positions are in the parent's
     * content coordinates. A child at left 10 with leftMargin 8 gets a frame starting at 2. The
     * rest is drawn after translating by the scroll offset, which keeps the overlays at the view's
     * visible top-left while it scrolls.
     */
    private void decorate(View view, Canvas canvas) {
        if (showMargin.get() && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                        && !viewFilterSet.get().contains(nameOf(child))) {
                    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    drawFrame(canvas, 0xFFFF8800, child.getLeft() - margins.leftMargin, child.getTop() - margins.topMargin,
                            child.getRight() + margins.rightMargin, child.getBottom() + margins.bottomMargin);
                }
            }
        }
        int width = view.getWidth();
        int height = view.getHeight();
        Integer count = measureCounts.get(view);
        canvas.save();
        canvas.translate(view.getScrollX(), view.getScrollY());
        paint.setStyle(Paint.Style.FILL);
        // A view never measured while watched has no count, so it gets neither tint nor number.
        if (count != null && probeMeasures.get()) {
            paint.setColor(MEASURE_COLORS[Math.min(count, MEASURE_COLORS.length) - 1]);
            canvas.drawRect(0, 0, width, height, paint);
        }
        if (count != null && showMeasureCount.get()) {
            paint.setColor(Color.BLACK);
            // The baseline sits one text size down, so the digits fall inside the top edge.
            canvas.drawText(String.valueOf(count), 0, paint.getTextSize(), paint);
        }
        if (showPadding.get()) {
            // The frame marks the area inside the padding: width 100 with 10 on each side spans 10
            // to 90.
            drawFrame(canvas, 0xFF00AAFF, view.getPaddingLeft(), view.getPaddingTop(),
                    width - view.getPaddingRight(), height - view.getPaddingBottom());
        }
        if (showOutline.get()) {
            drawFrame(canvas, Color.MAGENTA, 0, 0, width, height);
        }
        canvas.restore();
    }

    /**
     * One is taken from right and bottom so the stroke stays inside: a frame from 0 to 100 is
     * drawn from 0 to 99.
     */
    private void drawFrame(Canvas canvas, int color, int left, int top, int right, int bottom) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        canvas.drawRect(left, top, right - 1, bottom - 1, paint);
    }
}
