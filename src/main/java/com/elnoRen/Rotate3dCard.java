/*
 * Runs a card flip as a view animation that turns the view about its vertical axis. Each frame
 * blends the angle and the camera depth by the interpolated time and builds that frame's matrix
 * from a Camera created in initialize. The framework calls initialize before applyTransformation,
 * so the camera exists when the first frame is drawn. The class never reads the two public fields
 * after setting them; they are only carried for whoever listens to the animation.
 */
package com.elnoRen;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;

/**
 * Card flip: turns the view about its vertical axis from fromDegrees to toDegrees around (centerX,
 * centerY). On the way the card moves away from the viewer up to depthZ, or comes back from depthZ
 * when reverse is set. PressedImageButton and DrawableTo tell the listener which card gets which
 * image once the turn ends.
 */
public class Rotate3dCard extends Animation {

	// length of one half of a flip
	private static final long duration = 200;

	public ImageButton PressedImageButton;
	public Drawable DrawableTo;

	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private final float depthZ;
	private final boolean reverse;
	/**
	 * Created in initialize, not in the constructor, and reused for every frame.
	 */
	private Camera camera;

	public Rotate3dCard(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse,
			ImageButton pressedImageButton, Drawable drawableTo) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depthZ = depthZ;
		this.reverse = reverse;
		this.PressedImageButton = pressedImageButton;
		this.DrawableTo = drawableTo;
		// The duration is fixed and does not depend on the angles passed in.
		setDuration(duration);
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// The angle is a straight blend: from 0 to 90 at interpolatedTime 0.5 gives 45 degrees.
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
		// With depthZ 300 at time 0.25, the forward depth is 75 and the reverse depth is 225, so
		// reverse starts far away and ends flat.
		float depth = reverse ? depthZ * (1.0f - interpolatedTime) : depthZ * interpolatedTime;

		Matrix matrix = t.getMatrix();
		// save and restore keep each frame's translate and rotate from piling onto the last
		// frame's camera state.
		camera.save();
		camera.translate(0.0f, 0.0f, depth);
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// turn about the card's centre, not its corner
		matrix.preTranslate(-centerX, -centerY);
		// preTranslate acts before the camera transform and postTranslate acts after it, so both
		// are needed.
		matrix.postTranslate(centerX, centerY);
	}
}
