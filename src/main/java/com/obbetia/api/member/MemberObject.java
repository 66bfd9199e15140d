package com.obbetia.api.member;

/** An entry of an Attention list answer (the code reads none of its fields). */
public class MemberObject {
}
