/*
 * Custom View that draws a watch face preview: three concentric rings for hours, minutes and
 * seconds, the time text, an AM/PM marker in 12-hour mode, and a battery icon with a percentage.
 * All sizes are fixed in the constructor as fractions of 45% of the screen width, and onMeasure
 * reports that square size. onDraw reads the clock again on every call. The constructor starts a
 * RedrawRunnable that invalidates the view every 250 ms on the main looper, and the setters change
 * state and invalidate for an immediate repaint.
 */
package ro.brilatix.timearchwatchface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.Calendar;

public class WatchView extends View {
    private final Typeface typeface;
    private int accentColor = Color.parseColor("#F44336");
    private int darkColor = Color.parseColor("#2B2B2B");
    private int lightColor = Color.parseColor("#C7C7C7");
    private boolean isRound = true;
    /**
     * Shown until setBatteryPercentage is first called.
     */
    private int batteryPercentage = 50;

    /**
     * Bound to the main looper, so RedrawRunnable's invalidate calls run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable redrawTask = new RedrawRunnable(this);

    private final int size;
    private final float centerX;
    private final float centerY;

    private Context context;
    private Calendar calendar;
    private Drawable batteryIcon;
    private Bitmap batteryBitmap;

    private float thinStroke;
    private float mediumStroke;
    private float thickStroke;

    private float timeTextSize;
    private float amPmTextSize;
    private float batteryIconSize;

    private Paint backgroundPaint;
    private Paint textPaint;
    private Paint ringPaint;
    private Paint bitmapPaint;

    public WatchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        this.typeface = Typeface.createFromAsset(context.getAssets(), "mmrtextb.ttf");

        calendar = Calendar.getInstance();

        batteryIcon = ContextCompat.getDrawable(context, R.drawable.ic_battery_std_24dp);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#DDDDDD"));

        textPaint = new Paint();
        textPaint.setTypeface(typeface);
        textPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setStrokeWidth(5);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        ringPaint.setPathEffect(new CornerPathEffect(50));

        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point screenSize = new Point();
        display.getSize(screenSize);

        // For example, a 360 px wide screen gives size ceil(162) = 162 and a centre of (81, 81);
        // the view is square whatever the screen height.
        this.size = (int)Math.ceil(screenSize.x * 0.45f);
        this.centerX = size / 2F;
        this.centerY = size / 2F;

        int batteryIconWidth;
        int batteryIconHeight;

        // Strokes, text and icon all scale with size, so the layout keeps the same proportions at
        // any screen width.
        this.thinStroke = (this.size * 0.02f);
        this.mediumStroke = (this.size * 0.036f);
        this.thickStroke = (this.size * 0.048f);

        this.timeTextSize = this.size * 0.122f;
        this.amPmTextSize = this.size * 0.072f;
        this.batteryIconSize = this.size * 0.048f;

        // The icon is scaled to batteryIconSize in height, and its width keeps the drawable's
        // aspect ratio. For example, a 24×24 drawable with size 162 gives 7.776, truncated to 7
        // px, then made even as 8 by 8.
        batteryIconWidth = (int)(batteryIcon.getIntrinsicWidth() * (batteryIconSize / batteryIcon.getIntrinsicHeight()));
        batteryIconHeight = (int)batteryIconSize;

        batteryIconWidth = makeEven(batteryIconWidth);
        batteryIconHeight = makeEven(batteryIconHeight);

        batteryIcon.setBounds(0, 0, batteryIconWidth, batteryIconHeight);
        // The icon is tinted and rendered into batteryBitmap once here, so onDraw only draws the
        // bitmap; the tint uses darkColor as it is at construction.
        batteryIcon.setColorFilter(this.darkColor, PorterDuff.Mode.SRC_ATOP);

        batteryBitmap = Bitmap.createBitmap(batteryIconWidth ,batteryIconHeight , Bitmap.Config.ARGB_8888);
        batteryIcon.draw(new Canvas(batteryBitmap));

        // Starts the self-reposting redraw loop; each run invalidates and schedules the next one
        // 250 ms later.
        redrawTask.run();
    }

    /**
     * Adds 1 to an odd value, for example 7 becomes 8; even values pass through unchanged.
     */
    private int makeEven(int dimension) {
        if (dimension % 2 != 0)
            return dimension + 1;
        else
            return dimension;
    }

    @Override
    public void onDraw(Canvas canvas) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        boolean is24HourFormat = DateFormat.is24HourFormat(context);

        // Round mode fills a circle of radius centerX; otherwise the whole canvas gets the same
        // gray.
        if (isRound)
            canvas.drawCircle(this.centerX, this.centerY, this.centerX, backgroundPaint);
        else
            canvas.drawColor(Color.parseColor("#DDDDDD"));

        int ms = calendar.get(Calendar.MILLISECOND);
        int seconds = calendar.get(Calendar.SECOND);
        int minutes = calendar.get(Calendar.MINUTE);
        // HOUR is 0 to 11; for the text it is replaced with HOUR_OF_DAY in 24 hour mode, and 0 with 12
        // in 12 hour mode.
        int hours = calendar.get(Calendar.HOUR);

        // Draw ring background
        float firstRingInset = this.thickStroke / 2;
        // Each inset is the distance from the view edge to a ring's stroke centre. The hours ring
        // touches the edge, and each inner ring sits one thinStroke gap inside the previous one.
        // For example, third = thick + thin gap + medium + thin gap + half of thin.
        float secondRingInset = thickStroke + thinStroke + mediumStroke / 2;
        float thirdRingInset = thickStroke + mediumStroke + thinStroke * 2 + thinStroke / 2;

        // Background color
        ringPaint.setColor(lightColor);
        // Hours background ring
        ringPaint.setStrokeWidth(thickStroke);
        canvas.drawCircle(centerX, centerY, centerX - firstRingInset, ringPaint);
        // Minutes background ring
        ringPaint.setStrokeWidth(mediumStroke);
        canvas.drawCircle(centerX, centerY, centerX - secondRingInset, ringPaint);
        // Seconds background ring
        ringPaint.setStrokeWidth(thinStroke);
        canvas.drawCircle(centerX, centerY, centerX - thirdRingInset, ringPaint);

        // Angles are degrees clockwise from 12 o'clock: 6° per second or minute and 30° per hour,
        // plus a share of the next smaller unit for smooth motion. For example, 15 s 500 ms gives
        // 93°, and 3:30 gives 105°.
        float secondsAngle = 6 * (seconds + ms / 1000F);
        float minutesAngle = 6 * (minutes + seconds / 60f);
        float hoursAngle = 30 * (hours + minutes / 60F);

        // At the start of each period drawArcDetailed would draw a zero sweep as a single dot, so
        // it is shown as a full ring instead.
        if (secondsAngle == 0)
            secondsAngle = 360;

        if (minutesAngle == 0)
            minutesAngle = 360;

        if (hoursAngle == 0)
            hoursAngle = 360;

        // Hours ring
        ringPaint.setStrokeWidth(thickStroke);
        ringPaint.setColor(accentColor);
        // A start of −90° is 12 o'clock because Canvas y grows downward.
        ArcUtils.drawArc(canvas, new PointF(centerX, centerY), centerX - firstRingInset, -90, hoursAngle, ringPaint);

        // Minutes ring
        ringPaint.setColor(darkColor);
        ringPaint.setStrokeWidth(mediumStroke);
        ArcUtils.drawArc(canvas, new PointF(centerX, centerY), centerX - secondRingInset, -90, minutesAngle, ringPaint);

        // Seconds ring
        ringPaint.setStrokeWidth(thinStroke);
        ArcUtils.drawArc(canvas, new PointF(centerX, centerY), centerX - thirdRingInset, -90, secondsAngle, ringPaint);

        // Draw hour & minute
        if (is24HourFormat)
            hours = calendar.get(Calendar.HOUR_OF_DAY);
        else if (hours == 0)
            hours = 12;

        textPaint.setTextSize(this.timeTextSize);
        textPaint.setColor(darkColor);

        // Hours and minutes are padded to two digits, so 9:05 becomes "09:05". Mixing String and
        // int in the conditional yields an Object, which concatenation turns back into text.
        String timeText = (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes);

        Rect textBounds = new Rect();
        textPaint.getTextBounds(timeText, 0, timeText.length(), textBounds);

        float timeHalfWidth;
        float timeHalfHeight;

        timeHalfWidth = textPaint.measureText(timeText) / 2;
        timeHalfHeight = textBounds.height() / 2F;
        // drawText takes a baseline, so adding half the text height centres the digits vertically,
        // and half of measureText's width centres them horizontally.
        canvas.drawText(timeText, centerX - timeHalfWidth, centerY + timeHalfHeight, textPaint);

        // Draw am/pm
        if (!is24HourFormat) {
            textPaint.setTextSize(amPmTextSize);
            textPaint.setColor(accentColor);

            String amPmText;
            if (calendar.get(Calendar.AM_PM) == Calendar.AM)
                amPmText = "AM";
            else
                amPmText = "PM";

            textBounds = new Rect();
            // A length of 2 fits both "AM" and "PM".
            textPaint.getTextBounds(amPmText, 0, 2, textBounds);

            float amPmWidth = textPaint.measureText(amPmText);
            // The marker's baseline sits below the time by its own height plus a gap of 3.2% of
            // centerY, and its right edge lines up with the time's right edge.
            float amPmOffsetY = textBounds.height() + (0.032f * centerY + timeHalfHeight);
            canvas.drawText(amPmText, centerX + timeHalfWidth - amPmWidth, centerY + amPmOffsetY, textPaint);
        }

        // Draw battery percentage
        textPaint.setTextSize(batteryIconSize);
        textPaint.setColor(darkColor);

        String batteryText = batteryPercentage + "%";
        textBounds = new Rect();
        textPaint.getTextBounds(batteryText, 0, batteryText.length(), textBounds);
        // The icon sits above the time with the same 3.2% gap, its left edge aligned with the
        // time. The percentage starts 1 px right of the bitmap and is centred vertically on the
        // icon.
        float batteryOffsetY = timeHalfHeight + 0.032f * centerY;
        canvas.drawBitmap(batteryBitmap, centerX - timeHalfWidth, centerY - batteryOffsetY - batteryIconSize, bitmapPaint);
        canvas.drawText(batteryText, centerX - timeHalfWidth + batteryBitmap.getWidth() + 1F, centerY - batteryOffsetY - batteryIconSize / 2 + textBounds.height() / 2F, textPaint);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The width and height specs are ignored, so the view always asks for size by size pixels.
        setMeasuredDimension(size, size);
    }

    public void setAccentColor(int color) {
        this.accentColor = color;
        invalidate();
    }

    public void setBatteryPercentage(int percentage) {
        batteryPercentage = percentage;
        invalidate();
    }

    /**
     * Switches the background between a filled circle and a full-canvas fill on the next draw.
     */
    public void setIsRound(boolean round) {
        isRound = round;
        invalidate();
    }
}
