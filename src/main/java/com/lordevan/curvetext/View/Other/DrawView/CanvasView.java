/*
 * Draws a text string along one of eight template paths using a configurable paint, and lets the
 * user move, pinch-scale and rotate it. Setters change the paint, path or text and mostly call
 * invalidate. onDraw applies the shared offset, scale and rotation to the canvas before drawing.
 * Each touch goes first to a scale detector and a rotation detector, then to a single-pointer drag
 * that updates the offset. onTouch and both gesture callbacks return mLocked.
 */
package com.lordevan.curvetext.View.Other.DrawView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.lordevan.curvetext.MultiTouch.RotateGestureDetector;

import java.util.ArrayList;

public class CanvasView extends View implements View.OnTouchListener {

    /**
     * Guards the template building in init, so a second init call does not append another eight
     * paths.
     */
    boolean isInitPaths = false;
    /**
     * Template paths indexed 0 circle, 1 square, 2 star, 3 hexagon, 4 pentagon, 5 triangle, 6
     * flower, 7 heart, laid out roughly within the box 200..600 by 300..700.
     */
    ArrayList<Path> listTemplatePath = new ArrayList<>(9);
    Context context;
    private Bitmap  mBitmap;
    private Canvas  mCanvas;
    private Path mPath;
    private Paint mPaint;

    private String mText;
    private ScaleGestureDetector mScaleDetector;
    private float mScaleFactor;
    private boolean mLocked;

    public boolean ismLocked() {
        return mLocked;
    }

    public void setmLocked(boolean mLocked) {
        this.mLocked = mLocked;
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    /**
     * Replaces the whole paint object, so earlier typeface, color, size and glow settings no
     * longer apply; there is no invalidate, so the change shows at the next redraw.
     */
    public void setPaint(Paint paint){
        mPaint = paint;
    }

    private float mPosX;
    private float mPosY;
    private float mRotationDegrees;
    private float mLastTouchX;
    private float mLastTouchY;

    private RotateGestureDetector mRotateDetector;

    /**
     * The active pointer id is -1 while no finger is tracked; it is set on ACTION_DOWN and reset
     * on UP or CANCEL.
     */
    private static final int INVALID_POINTER_ID = -1;
    // The ‘active pointer’ is the one currently moving our object.
    private int mActivePointerId = INVALID_POINTER_ID;

    public CanvasView(Context context)
    {
        super(context);
        this.context = context;
        init();

    }
   public CanvasView(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.context = c;
        init();
    }

    /**
     * Resets the offset to (3,3), scale to 1 and rotation to 0, builds the default paint and the
     * templates, and creates both detectors. mPath starts empty, so no text shows until updatePath
     * selects a template.
     */
    public void init()
    {

        mScaleFactor = 1.f;
        mPosX = 3;
        mPosY = 3;
        mRotationDegrees = 0.f;

        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);

        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#CE5F5C"));
        mPaint.setTextSize(50);
        mPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + "STREETSCRIPTREDUX" + ".ttf"));
        mPaint.setShadowLayer(15.0f, 0.0f, 0.0f, Color.WHITE);

        // setLayerType exists only from Honeycomb on; the view then renders into a software layer
        // using mPaint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, mPaint);
        }

        Path path1,path2,path3,path4,path5,path6,path7,path8;

        if (!isInitPaths) {


            /*Circle*/
            path7 = new Path();
            path7.addOval(new RectF(200,300,600,700), Path.Direction.CW);
            listTemplatePath.add(path7);

            /*Square*/
            path8 = new Path();
            path8.moveTo(200, 300);
            path8.lineTo(600, 300);
            path8.lineTo(600, 700);
            path8.lineTo(200, 700);
            path8.lineTo(200, 300);
            listTemplatePath.add(path8);

            //Star
                path3 = new Path();
                path3.moveTo(400, 300);
                path3.lineTo(450, 450);
                path3.lineTo(600, 470);
                path3.lineTo(500, 550);
                path3.lineTo(550, 700);
                path3.lineTo(400, 600);
                path3.lineTo(250, 700);
                path3.lineTo(300, 550);
                path3.lineTo(200, 470);
                path3.lineTo(350, 450);
                path3.lineTo(400, 300);

            listTemplatePath.add(path3);

            //Hexagon Up
                path4 = new Path();
                path4.moveTo(400, 300);
                path4.lineTo(580, 400);
                path4.lineTo(580, 600);
                path4.lineTo(400, 700);
                path4.lineTo(220, 600);
                path4.lineTo(220, 400);
                path4.lineTo(400, 300);
                listTemplatePath.add(path4);


            //Pentagon
                path5 = new Path();
                path5.moveTo(400, 300);
                path5.lineTo(600, 500);
                path5.lineTo(500, 700);
                path5.lineTo(300, 700);
                path5.lineTo(200, 500);
                path5.lineTo(400, 300);

                listTemplatePath.add(path5);

                //Triangle
                path6 = new Path();
                path6.moveTo(400, 300);
                path6.lineTo(600, 600);
                path6.lineTo(200, 600);
                path6.lineTo(400, 300);
                listTemplatePath.add(path6);


            //flower

                path1 = new Path();
                path1.moveTo(340, 350);
                path1.quadTo(400, 250, 460, 350);
                path1.quadTo(575, 325, 550, 440);
                path1.quadTo(650, 500, 550, 560);
                path1.quadTo(575, 675, 460, 650);
                path1.quadTo(400, 750, 340, 650);
                path1.quadTo(225, 675, 250, 560);
                path1.quadTo(150, 500, 250, 440);
                path1.quadTo(225, 325, 340, 350);

            /*
               Heart
             */

                path2 = new Path();

                path2.moveTo(400, 400);
                path2.cubicTo(460, 350, 500, 320, 580, 400);
                path2.cubicTo(600, 450, 630, 500, 580, 550);
                path2.cubicTo(550, 590, 500, 620, 400, 700);
                path2.cubicTo(300, 620, 250, 590, 220, 550);
                path2.cubicTo(170, 500, 200, 450, 220, 400);
                path2.cubicTo(300, 320, 340, 350, 400, 400);
                    // The flower and heart are added after the triangle, which gives them indexes
                    // 6 and 7.
                    listTemplatePath.add(path1);
            listTemplatePath.add(path2);
            isInitPaths = true;

        }


        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        mRotateDetector = new RotateGestureDetector(context, new RotateListener());
    }


    public void updateFont(Typeface typeface)
    {
        mPaint.setTypeface(typeface);
        invalidate();
    }

    public void updateColor(int color)
    {
        mPaint.setColor(color);
        invalidate();
    }

    public void updateSize(float size)
    {
        mPaint.setTextSize(size);
        invalidate();
    }

    /**
     * Indexes 0 to 7 pick a template; a larger pos keeps the current path but still redraws.
     */
    public void updatePath(int pos)
    {
        if (listTemplatePath.size()-1 >= pos) {
            mPath = listTemplatePath.get(pos);
        }
        invalidate();
    }

    /**
     * Radius 15 with no offset spreads the shadow evenly around the glyphs as a glow;
     * Color.TRANSPARENT makes it invisible.
     */
    public void updateGlow(int colorGlow) {
        mPaint.setShadowLayer(15.0f, 0.0f, 0.0f, colorGlow);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        // Allocates a fresh ARGB_8888 bitmap, at 4 bytes per pixel, each time the view size
        // changes.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // save and restore keep this transform out of later drawing. A point is rotated, then
        // scaled about (400,600), then shifted by the offset; for example, scale 2 moves (500,600)
        // to (600,600) before the shift.
        canvas.save();
        canvas.translate(mPosX, mPosY);
        canvas.scale(mScaleFactor, mScaleFactor, 400, 600);
        canvas.rotate(mRotationDegrees, 400, 600);
        if (mText != null)
        {
            // The text starts at the path's first point, with zero offsets along and across the
            // path.
            canvas.drawTextOnPath(mText, mPath, 0, 0, mPaint);
        }

        canvas.restore();

    }


    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Let the ScaleGestureDetector inspect all events.
        mScaleDetector.onTouchEvent(event);

        // The rotation detector also sees every event before the drag handling below.
        mRotateDetector.onTouchEvent(event);

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                final float x = event.getX();
                final float y = event.getY();

                mLastTouchX = x;
                mLastTouchY = y;
                // Only pointer 0 is tracked at first. Its id, not its index, is stored, because
                // indexes shift as fingers go down and up.
                mActivePointerId = event.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = event.findPointerIndex(mActivePointerId);
                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);

                // Dragging pauses during a pinch, but the last position still updates below, so
                // the text does not jump when the pinch ends; moving from (100,100) to (130,90)
                // shifts the offset by (+30,-10).
                if (!mScaleDetector.isInProgress()) {
                    final float dx = x - mLastTouchX;
                    final float dy = y - mLastTouchY;
                    mPosX += dx;
                    mPosY += dy;

                    invalidate();
                }

                mLastTouchX = x;
                mLastTouchY = y;

                break;
            }

            case MotionEvent.ACTION_UP: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Takes the lifted pointer's index from the action bits. If that pointer was the
                // active one, the other of the first two pointers takes over, and resetting the
                // last position avoids a jump on the next move.
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mLastTouchX = event.getX(newPointerIndex);
                    mLastTouchY = event.getY(newPointerIndex);
                    mActivePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            }

        }
        // true reports the event as consumed; false lets the view's own onTouchEvent also run.
        return mLocked;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Multiplies by the detector's latest factor, then clamps to 0.1..3.0, so 2.5 x 1.5 =
            // 3.75 becomes 3.0.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 3.0f));

            invalidate();

            // Returning mLocked tells the detector whether this scale event counts as handled.
            return mLocked;
        }
    }

    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // No invalidate is called here; the new angle shows at the next redraw, such as one
            // triggered by a drag or a scale.
            mRotationDegrees -= detector.getRotationDegreesDelta();

            return mLocked;
        }
    }
}
