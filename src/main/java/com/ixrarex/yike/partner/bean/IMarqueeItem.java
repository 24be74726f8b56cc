/*
 * Lets any implementing item supply the text a marquee shows, as a CharSequence.
 */
package com.ixrarex.yike.partner.bean;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
