/*
 * Static geometry, text-measuring, bitmap and settings helpers for drawn marks. The geometry
 * methods turn two touch points into an angle, a length, a midpoint or four corner Points, and
 * isPointInRect and isPointInPath test a touch against such corners or a Path. Draw color, stroke
 * width and the DrawEnum mode persist in the private SharedPreferences file "DataUtil_1" through
 * synchronous commit(), and each getter supplies its own default. Nothing is cached, so every call
 * reads or writes the preferences afresh.
 */
package com.brabevel.yymarkviewlibrary.Core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;

import com.brabevel.yymarkviewlibrary.Core.Enum.DrawEnum;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class DrawUtils {
    private static final String TAG="DrawUtils";


    //判断点是否在自定义流程图内
    public static boolean isPointInPath(Path path, int x, int y) {
        // A null path counts as "not inside".
        if (path == null) {
            return false;
        }
        RectF rectF = new RectF();
        // Region.setPath needs a clip region, so the path's exact bounds become that clip,
        // truncated to ints.
        path.computeBounds(rectF, true);
        Region region = new Region();
        region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        // Only pixels covered by the filled path count, so a point inside the bounds but outside
        // the shape returns false.
        return region.contains(x, y);
    }


    /**
     * 计算两个点的直线斜率 计算两点之间直线对于水平线的角度 tan的角度，用反正切函数即可
     *
     * @param x0
     *            第一个点的x坐标
     * @param y0第一个点的y坐标
     * @param x1
     *            第二个点的x坐标
     * @param y1第二个点的y坐标
     * @return 角度转化成对应的度数
     */
    public static double calculateRotationAngle(double x0, double y0, double x1, double y1) {
        // 计算倾角的度数
        double angle = Math.atan((y1 - y0) / (x1 - x0)) * 180 / Math.PI;
        // Because atan is used, the result lies between -90 and 90 degrees, and a segment and its
        // reverse give the same angle. Example: (0,0) to (10,10) gives 45. Equal x values divide
        // to infinity and give ±90, and identical points give NaN.
        return angle;
    }

    //得到的是线段的距离
    public static double distance(int x0, int y0, int x1, int y1) {
        // 使用距离公式计算两点的距离
        return Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));
    }


    /**
     * Wraps calculateCenterPoint with a new two-element array {x, y}.
     */
    public static float[] getCenterPoint(float x0, float y0, float x1, float y1) {
        float[] point = new float[2];
        calculateCenterPoint(x0, y0, x1, y1, point);
        return point;
    }

    /**
     * Builds an axis-aligned square whose side equals the segment length, centred on its midpoint.
     * Example: (0,0) and (6,8) give distance 10, r 5 and centre (3,4), so the corners are (-2,-1),
     * (8,-1), (8,9) and (-2,9).
     */
    public static Point[] centerPointToRect(int x0, int y0, int x1, int y1) {
        //计算终点到起点的距离
        float[] point = getCenterPoint(x0, y0, x1, y1);
        double distance = distance(x0, y0, x1, y1);
        double r = distance / 2;
        double centerX = point[0];
        double centerY = point[1];
        Rect rect = new Rect((int) (centerX - r), (int) (centerY - r), (int) (centerX + r), (int) (centerY + r));
        Point point1 = new Point(rect.left, rect.top);
        Point point2 = new Point(rect.right, rect.top);
        Point point3 = new Point(rect.right, rect.bottom);
        Point point4 = new Point(rect.left, rect.bottom);
        Point[] points = new Point[4];
        points[0] = point1;
        points[1] = point2;
        points[2] = point3;
        points[3] = point4;
        return points;
    }

    /**
     * Reads the first four points as quad corners in order, so the list must hold at least four.
     */
    public static boolean isPointInRect(int x, int y, List<Point> list) {
        Point s1 = list.get(0);
        Point s2 = list.get(1);
        Point s3 = list.get(2);
        Point s4 = list.get(3);
        int x1 = s1.x, y1 = s1.y;
        int x2 = s2.x, y2 = s2.y;
        int x3 = s3.x, y3 = s3.y;
        int x4 = s4.x, y4 = s4.y;
        // Each value is the cross product of one edge with the vector to (x,y); its sign says
        // which side of that edge the point lies on.
        int p1p2 = (x2 - x1) * (y - y1) - (y2 - y1) * (x - x1);
        int p2p3 = (x3 - x2) * (y - y2) - (y3 - y2) * (x - x2);
        int p3p4 = (x4 - x3) * (y - y3) - (y4 - y3) * (x - x3);
        int p4p1 = (x1 - x4) * (y - y4) - (y1 - y4) * (x - x4);
        // The point is inside when all four signs agree, which accepts either winding order. A
        // zero on any edge means the point is on a border, and that returns false.
        return ((p1p2 > 0) && (p2p3 > 0) && (p3p4 > 0) && (p4p1 > 0)) || ((p1p2 < 0) && (p2p3 < 0) && (p3p4 < 0) && (p4p1 < 0));
    }


    //向量旋转
    public static double[] rotateVec(float px, float py, double angel, double newLen) {
        double mathstr[] = new double[2];
        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、旋转后的矢量长度
        double vx = px * Math.cos(angel) - py * Math.sin(angel);
        double vy = px * Math.sin(angel) + py * Math.cos(angel);
        double d = Math.sqrt(vx * vx + vy * vy);
        vx = vx / d * newLen;
        vy = vy / d * newLen;
        mathstr[0] = vx;
        mathstr[1] = vy;
        return mathstr;
    }

    //创建id
    public static String createID() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The random suffix is not zero-padded, so IDs run from 15 to 18 characters, 14 timestamp
        // digits plus 1 to 4 random ones.
        String sid = sdf.format(new Date(System.currentTimeMillis())) + getRandomNum(0, 10000);
        return sid;
    }

    public static int getRandomNum(int min, int max) {
        Random random = new Random();
        // With min 0 and max 10000, nextInt gives 0 to 9999, and the modulo by 10001 leaves that
        // unchanged. max must be positive or nextInt throws.
        int num = random.nextInt(max) % (max - min + 1) + min;
        return num;
    }

    /**
     * @Description(描述)：获取中心点
     * @param x0
     *            点1的x坐标
     * @param y0
     *            点1的Y坐标
     * @param x1
     *            点2的x坐标
     * @param y1
     *            点2的Y坐标
     * @param point
     *            输出数组{x_mid, y_mid}。其中x_mid是中心点的x坐标，y_mid是中心点的y坐标。
     */
    public static void calculateCenterPoint(float x0, float y0, float x1, float y1, float[] point) {
        float x_mid = (x0 + x1) / 2.0f;
        float y_mid = (y0 + y1) / 2.0f;
        point[0] = x_mid;
        point[1] = y_mid;
    }


    /**
     * Returns the four corners of a band of thickness width that runs from one point to the other,
     * built level around the midpoint and then rotated by the segment's angle.
     */
    public static Point[] twoPointToRect(int x0, int y0, int x1, int y1, int width) {
        float[] point = getCenterPoint(x0, y0, x1, y1);
        double distance = distance(x0, y0, x1, y1);

        // The cast applies before the division, so this is integer halving: a distance of 7.8
        // gives w = 3.
        int w = (int) distance / 2;
        int h = width / 2;
        // 使用距离公式计算两点的距离  初始旋转角度是0
        Rect rect = new Rect((int) (point[0] - w), (int) (point[1] - h), (int) (point[0] + w), (int) (point[1] + h));

        // Since the angle only spans -90 to 90, reversing the two points gives the same corners.
        double d = calculateRotationAngle(x0, y0, x1, y1);

        Log.d(TAG, "两点直接度角=" + d);

        float centerx = rect.centerX();
        float centery = rect.centerY();

        float left = rect.left;
        float top = rect.top;

        // Standard 2D rotation about the rectangle centre, with degrees converted to radians.
        // Example: (0,0) and (10,0) with width 4 give d = 0 and the unrotated corners (0,-2),
        // (10,-2), (10,2) and (0,2).
        double neWleft = Math.cos(d * Math.PI / 180) * (left - centerx) - Math.sin(d * Math.PI / 180) * (top - centery) + centerx;
        double neWtop = (left - centerx) * Math.sin(d * Math.PI / 180) + centery + (top - centery) * Math.cos(d * Math.PI / 180);

        float right = rect.right;
        float top2 = rect.top;

        double neWright = Math.cos(d * Math.PI / 180) * (right - centerx) - Math.sin(d * Math.PI / 180) * (top2 - centery) + centerx;
        double neWtop2 = (right - centerx) * Math.sin(d * Math.PI / 180) + centery + (top2 - centery) * Math.cos(d * Math.PI / 180);

        float right3 = rect.right;
        float bottom = rect.bottom;

        double neWright3 = Math.cos(d * Math.PI / 180) * (right3 - centerx) - Math.sin(d * Math.PI / 180) * (bottom - centery) + centerx;
        double neWbottom = (right3 - centerx) * Math.sin(d * Math.PI / 180) + centery + (bottom - centery) * Math.cos(d * Math.PI / 180);

        float left2 = rect.left;
        float bottom2 = rect.bottom;

        double neWleft2 = Math.cos(d * Math.PI / 180) * (left2 - centerx) - Math.sin(d * Math.PI / 180) * (bottom2 - centery) + centerx;
        double neWbottom2 = centery + (left2 - centerx) * Math.sin(d * Math.PI / 180) + (bottom2 - centery) * Math.cos(d * Math.PI / 180);


        Point point1 = new Point((int) neWleft, (int) neWtop);
        Point point2 = new Point((int) neWright, (int) neWtop2);
        Point point3 = new Point((int) neWright3, (int) neWbottom);
        Point point4 = new Point((int) neWleft2, (int) neWbottom2);
        Point[] points = new Point[4];
        points[0] = point1;
        points[1] = point2;
        points[2] = point3;
        points[3] = point4;
        return points;
    }


    //反转矩形信息 RectF left 小  right 大 top 小 bottom 大
    public static RectF getRealRect(RectF rectF) {
        // Sorts each coordinate pair so that a rect dragged up or left still has left ≤ right and
        // top ≤ bottom. The argument itself is changed and then returned.
        float left = Math.min(rectF.left, rectF.right);
        float right = Math.max(rectF.left, rectF.right);

        float top = Math.min(rectF.top, rectF.bottom);
        float bottom = Math.max(rectF.top, rectF.bottom);

        rectF.left = left;
        rectF.right = right;
        rectF.top = top;
        rectF.bottom = bottom;
        return rectF;
    }


    public static void setDrawColor(Context context, int setDrawColor) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        // commit() writes synchronously, so an immediate getDrawColor already sees the new value.
        preferences.edit().putInt("setDrawColor", setDrawColor).commit();
    }

    public static int getDrawColor(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        // Red is used until a color has been saved.
        return preferences.getInt("setDrawColor", Color.RED);
    }

    public static void setDrawStrokeWidth(Context context, int setDrawStrokeWidth) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        preferences.edit().putInt("setDrawStrokeWidth", setDrawStrokeWidth).commit();
    }

    public static int getDrawStrokeWidth(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        // The width falls back to 5 until one has been saved.
        return preferences.getInt("setDrawStrokeWidth", 5);
    }


    public static int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        // Null or empty text measures 0.
        if (str != null && !"".equals(str)) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                // Each glyph width is rounded up before summing, so the total can exceed the
                // text's unrounded width.
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    public static int getTextHeight(Paint paint, String str) {
        Rect rect = new Rect();
        // Height is that of the tight bounds of these exact characters, so str must not be null.
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    // Bitmap转换为byte[]
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] bytes = outputStream.toByteArray();
        return bytes;
    }
    public static Bitmap byteArrayToBitmap(byte[] byteArray) {
        // BitmapFactory returns null when the bytes do not decode to an image.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }


    public static void setModel(Context context,DrawEnum drawEnum){
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        // The enum constant's name is stored, which getModel turns back into a DrawEnum with
        // valueOf.
        preferences.edit().putString("setModel", drawEnum.toString()).commit();
    }

    public static DrawEnum getModel(Context context){
        try {
            SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
            String str_model = preferences.getString("setModel", DrawEnum.Path.toString());
            Log.d(TAG,"当前保存="+str_model);
            // valueOf throws for a name that is not a DrawEnum constant, and the catch then falls
            // back to Path.
            return DrawEnum.valueOf(str_model);
        }catch (Exception e){
            return DrawEnum.Path;
        }
    }

}
