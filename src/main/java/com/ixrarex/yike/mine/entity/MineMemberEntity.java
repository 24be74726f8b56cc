/*
 * Member profile exposed through getters only: name, mobile, avatar, gender, birth date parts,
 * manager flag and hobbies. No field is assigned in this code except gender's default.
 */
package com.ixrarex.yike.mine.entity;

import com.ixrarex.yike.widget.entity.HobbysListEntity;

import java.util.ArrayList;

/**
 * 会员信息（根据 token 查询）
 */
public class MineMemberEntity {

    private String nickName;
    private String mobile;
    private String avatarUrl;
    /**
     * 0 女，1 男，2 保密
     */
    private int gender = -1;
    /**
     * The birth date is kept as three separate strings, not as a date type, so callers combine and
     * parse the parts themselves.
     */
    private String birthYear;
    private String birthMonth;
    private String birthDay;
    /**
     * 是否店长（合作伙伴）
     */
    private boolean manageFlag;
    /**
     * Null unless set; getHobbys returns this same list reference.
     */
    private ArrayList<HobbysListEntity.HobbysEntity> hobbys;

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns -1 when no gender was supplied, which is distinct from the 0, 1 and 2 values.
     */
    public int getGender() {
        return gender;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public boolean isManageFlag() {
        return manageFlag;
    }

    public ArrayList<HobbysListEntity.HobbysEntity> getHobbys() {
        return hobbys;
    }
}
