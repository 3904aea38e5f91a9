/*
 * Turns each incoming GCM push into a status-bar notification. onMessageReceived takes the
 * bundle's "message" string and passes it to sendNotification. sendNotification draws the string
 * into a bitmap with createTextBitmap, places that bitmap in a custom RemoteViews layout and posts
 * the notification, which opens HomeActivity when tapped.
 */
package com.app.tvs.newapplication.GCMService;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.transporter.HomeActivity;
import com.app.tvs.newapplication.utils.Constants;
import com.google.android.gms.gcm.GcmListenerService;

public class GCMPushReceiverService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        sendNotification(message);
    }




    /**
     * Sizes the bitmap to fit the text: the width is the measured advance rounded to the nearest
     * pixel, and the height is ascent plus descent. For example, an ascent of -92.6 and a descent
     * of 24.3 give baseline 92.6 and height (int)(116.9+0.5)=117.
     */
    public Bitmap createTextBitmap(String text){
        Paint paint = new Paint();
        paint.setTextSize(100);
        paint.setTypeface(Typeface.createFromAsset(getAssets(), "Bamini.ttf"));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        // Empty text measures 0 wide, and Bitmap.createBitmap rejects a zero width with an
        // IllegalArgumentException, so the message must be non-empty.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        Log.d("Notifi",baseline+"");
        return image;
    }




    private void sendNotification(String message) {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP finishes the activities above an existing HomeActivity instead of stacking a
        // new one, and FLAG_ONE_SHOT lets the pending intent fire only once.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The message is drawn with the Bamini font so Tamil text renders in the notification
        Bitmap bitMap=createTextBitmap(message);
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification);
        contentView.setImageViewBitmap(R.id.imageView, bitMap);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle("Freight Hub")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setTicker("Notification")
                .setSmallIcon(R.drawable.ic_account_circle)
                .setContentIntent(pendingIntent);

        Notification notification = notificationBuilder.build();

        // Because this is set after build(), the collapsed notification shows the bitmap layout in
        // place of the standard title and text view.
        notification.contentView = contentView;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Every push uses the same ID, so a new message replaces the one already shown rather than
        // adding another.
        notificationManager.notify(Constants.NOTIFICATION_ID, notification);

    }
}
