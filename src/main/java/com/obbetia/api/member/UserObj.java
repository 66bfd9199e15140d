package com.obbetia.api.member;

/** The user of Attention.mobileLogin: the same answer as Verification.mobileLogin. */
public class UserObj extends com.obbetia.api.user.UserObj {
}
