/*
 * One notification entry made of a type value and a custom text. It implements Serializable, which
 * requires UserNotificationType to be serializable too for Java serialization to succeed.
 */
package com.pelbenor.zalrovan.entity;

import com.pelbenor.zalrovan.util.UserNotificationType;

import java.io.Serializable;

public class UserNotificationDetail implements Serializable {

    private UserNotificationType notificationType;

    private String customMessage;

    public String getCustomMessage() {
        return customMessage;
    }

    public UserNotificationType getNotificationType() {
        return notificationType;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public void setNotificationType(UserNotificationType notificationType) {
        this.notificationType = notificationType;
    }
}
