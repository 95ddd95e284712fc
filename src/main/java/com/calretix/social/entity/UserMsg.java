/*
 * An empty class that declares no fields or methods.
 */
package com.calretix.social.entity;

public class UserMsg {
}
