/*
 * Two-way result of a validity check: valid, or invalid with an explanatory text.
 */
package com.ixrarex.bailianmobile.component.login.fragment.iview;

public interface IValidCheckView {
    /**
     * 验证有效
     */
    void isValid();

    /**
     * 验证无效
     * @param info
     */
    void hindInvalid(String info);
}
