package com.calvenix.parkingtimecontroller.Services;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * The notification listener that the user enables in Info2_Activity. Like
 * NotificationServiceApiSmall, it only has to run; posted notifications are not acted on.
 */
public class NotificationServiceApiBig extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
    }
}
