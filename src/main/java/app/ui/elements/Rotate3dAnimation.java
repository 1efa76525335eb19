/*
 * Animates a view by rotating it in 3D about its centre. initialize records the centre as the
 * pivot and creates the Camera, so it must run before the first applyTransformation. Each frame,
 * angles for X, Y and Z are taken from MathUtils.interpolate using the from and to values and the
 * interpolated time. They are applied to the Camera, and the result is copied into the frame's
 * matrix.
 */
package app.ui.elements;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.util.MathUtils;

public class Rotate3dAnimation extends Animation {

    public final float fromRotationX;
    public final float toRotationX;

    public final float fromRotationY;
    public final float toRotationY;

    public final float fromRotationZ;
    public final float toRotationZ;

    public int pivotX = 0;
    public int pivotY = 0;

    public Camera camera;

    public Rotate3dAnimation(float fromRX, float toRX, float fromRY, float toRY, float fromRZ, float toRZ) {
        super();
        fromRotationX = fromRX;
        toRotationX = toRX;

        fromRotationY = fromRY;
        toRotationY = toRY;

        fromRotationZ = fromRZ;
        toRotationZ = toRZ;
    }

    @Override
    public void applyTransformation(float interpolatedValue, Transformation t) {

        // The same interpolate call is used for each axis, with the from value passed twice.
        final float rotationX = MathUtils.interpolate(toRotationX, fromRotationX, interpolatedValue, fromRotationX);

        final float rotationY = MathUtils.interpolate(toRotationY, fromRotationY, interpolatedValue, fromRotationY);

        final float rotationZ = MathUtils.interpolate(toRotationZ, fromRotationZ, interpolatedValue, fromRotationZ);

        final Matrix matrix = t.getMatrix();
        // Saving before the rotations and restoring afterwards keeps the angles of one frame from
        // adding onto the next.
        camera.save();
        camera.rotateX(rotationX);
        camera.rotateY(rotationY);
        camera.rotateZ(rotationZ);
        camera.getMatrix(matrix);
        camera.restore();

        // Moves the pivot to the origin before the rotation and back after it. For a 200 by 100
        // view, the pivot is (100, 50).
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        // Integer division, so an odd width of 201 gives a pivot x of 100.
        pivotX = width / 2;
        pivotY = height / 2;

        camera = new Camera();

    }

}
