/*
 * Text view that paints its own speech-bubble background beneath the text: a rounded body, with a
 * band above it for an upward-pointing triangle. Sizes and colour come from the ArrowTextView
 * styleable attributes or from the setters, each of which redraws. Values left at zero are
 * replaced by dip defaults during the draw and keep those values afterwards.
 */
package com.mirotor.mfun.sdk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.mirotor.mfun.sdk.R;

public class ArrowTextView extends AppCompatTextView {

    /**箭头宽度*/
    private float arrowWidth;

    /**箭头点偏移量*/
    private float arrowInWidth;

    /**圆角*/
    private float radius;


    /**背景颜色*/
    private int color;


    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context, attrs);
    }


    private void ini(Context context, AttributeSet attrs) {
        // Attributes missing from the XML read as 0 for sizes and white for the colour. The array
        // is recycled once read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = array.getDimension(R.styleable.ArrowTextView_radius,0);
        arrowWidth = array.getDimension(R.styleable.ArrowTextView_arrowWidth,0);
        arrowInWidth = array.getDimension(R.styleable.ArrowTextView_arrowInWidth,0);
        color = array.getColor(R.styleable.ArrowTextView_bg, Color.WHITE);
        array.recycle();
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ini(context, attrs);
    }


    /**
     * This constructor skips ini, so every value starts at 0 and onDraw fills in the defaults.
     */
    public ArrowTextView(Context context) {
        super(context);
    }


    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowInWidth(float arrowInWidth) {
        this.arrowInWidth = arrowInWidth;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBgColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //背景
        Paint bgPaint = new Paint();
        // A colour of 0 is treated as unset and drawn white.
        bgPaint.setColor(color==0?Color.WHITE:color);
        bgPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        //背景高度，顶部预留箭头位置
        if (radius==0){
            // Defaults are written back into the fields. A setter that passes 0 therefore restores
            // the default on the next draw.
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5,getResources().getDisplayMetrics());
        }

        if (arrowWidth==0){
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10,getResources().getDisplayMetrics());
        }

        // The cast applies to arrowWidth before the multiply, and the division is between ints. A
        // width of 10.5 px gives 10*2/3 = 6.
        int arrowHeight = (int) arrowWidth * 2/ 3 ;//箭头高度为箭头宽度的2/3
        int backgroundWidth = getWidth();//背景宽度
        // The rounded body starts arrowHeight below the top, which leaves that band free for the
        // arrow.
        canvas.drawRoundRect(new RectF(0, arrowHeight, backgroundWidth, getHeight()), radius, radius, bgPaint);

        if (arrowInWidth==0){
            arrowInWidth= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50,getResources().getDisplayMetrics());
        }
        // The arrow is centred at half of arrowInWidth, capped at the view width so the tip stays
        // inside. A 300 px view with arrowInWidth 150 puts the tip at x 75.
        int fixArrowInWidth = (int) (backgroundWidth>arrowInWidth?arrowInWidth:backgroundWidth);
        //箭头
        Path arrowPath = new Path();//绘制一个三角形的Path路径
        arrowPath.setFillType(Path.FillType.EVEN_ODD);//填充方式为 填充该path的描绘内部
        // fixArrowInWidth / 2 is integer division. With fixArrowInWidth 150 and arrowWidth 30, the
        // base runs from x 60 to x 90 and the tip sits at x 75, y 0.
        float startX = fixArrowInWidth / 2 - arrowWidth / 2;
        float centerX = fixArrowInWidth / 2;
        float endX = fixArrowInWidth / 2 + arrowWidth / 2;
        arrowPath.moveTo(startX, arrowHeight);
        arrowPath.lineTo(centerX, 0);
        arrowPath.lineTo(endX, arrowHeight);
        arrowPath.lineTo(startX, arrowHeight);
        arrowPath.close();//封闭path路径
        canvas.drawPath(arrowPath, bgPaint);

        // The background is drawn first, then super draws the text over it.
        super.onDraw(canvas);
    }
}
