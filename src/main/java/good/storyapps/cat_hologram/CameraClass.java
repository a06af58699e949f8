/*
 * Ties the given Camera's preview to this view's surface. The constructor subscribes to the
 * holder's callbacks, and surface creation attaches the holder and starts the preview.
 */
package good.storyapps.cat_hologram;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Живое изображение с камеры: показывает превью на своей поверхности, как только она создана.
 * Stopping and releasing the camera stay with ViewCat.
 */
public class CameraClass extends SurfaceView implements SurfaceHolder.Callback
{
	private Camera mCamera;

	public CameraClass(Context context, Camera camera)
	{
		super(context);
		mCamera = camera;
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		try
		{
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		}
		catch (Exception e) { }
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// Stopping first lets a resized surface restart the preview through the same
		// attach-and-start path.
		mCamera.stopPreview();
		surfaceCreated(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) { }
}
