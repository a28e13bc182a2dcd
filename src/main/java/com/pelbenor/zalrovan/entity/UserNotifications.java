/*
 * Firestore document holding a list of notification entries. The list starts empty, so a fresh
 * instance has no null list, and unknown document fields are ignored on load.
 */
package com.pelbenor.zalrovan.entity;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.List;

@IgnoreExtraProperties
public class UserNotifications extends BaseTimeStampEntity {

    private List<UserNotificationDetail> notifications = new ArrayList<>();

    public List<UserNotificationDetail> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<UserNotificationDetail> notifications) {
        this.notifications = notifications;
    }
}
