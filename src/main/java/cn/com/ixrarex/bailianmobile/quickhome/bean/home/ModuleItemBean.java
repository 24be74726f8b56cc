/*
 * Carries the settings of one home-page module as strings plus two nested lists, and passes them
 * between Android components through Parcelable. The sending side calls writeToParcel, which
 * flattens every field in a fixed sequence. The receiving side goes through
 * CREATOR.createFromParcel, which calls the protected Parcel constructor to read that same
 * sequence back. The two methods share nothing but that sequence, so the read order must mirror
 * the write order field for field. The no-argument constructor and the setters let other code fill
 * the bean directly, and any field it does not set stays null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 主页Module
 */
public class ModuleItemBean implements Parcelable {

    /**
     * Every scalar field is a String, including sizes, counts and flags, so a width of 750 is held
     * as "750" and must be parsed before any arithmetic. An unset value stays null here and is
     * still null after a parcel round trip.
     */
    private String sid;  //模板ID
    private String styleType;
    private String backColor; //颜色
    /**
     * pic1 and its five companion fields form one group, and pic2 repeats the same six-field
     * pattern. Each group is written and read as one run in the parcel.
     */
    private String pic1; //固定图banner图
    private String pic1JumpType;
    private String pic1ButName;
    private String pic1ButId;
    private String pic1ResourceId;
    private String pic1ModeType;
    private String pic2; //2行2列,banner图
    private String pic2JumpType;
    private String pic2ButName;
    private String pic2ButId;
    private String pic2ResourceId;
    private String pic2ModeType;
    private String slideModeType;//模式类型
    private String slidePicWidth;  //图片宽度
    private String slidePicHeight;// 图片高度
    private String slideResourceId; //跳转资源ID
    private String slideButName;
    private String slideButId; // 轮播图按钮id
    private String moduleType; //:1=>首页必须执行，2=>模块
    private String showText; //文字
    private String textColor; //字体颜色
    private String modeType;

    /**
     * The five butNPic fields pair by number with the butNName and butNId fields declared after
     * them. but6 further down has a name and an id but no picture field.
     */
    private String but1Pic;  //九宫格按钮1图片
    private String but2Pic;  //九宫格按钮2图片
    private String but3Pic;  //九宫格按钮3图片
    private String but4Pic;  //九宫格按钮4图片
    private String but5Pic;  //九宫格按钮5图片
    private String but1Name; //九宫格按钮名称1
    private String but1Id;   //九宫格按钮id1
    private String but2Name; //九宫格按钮名称2
    private String but2Id;   //九宫格按钮id2
    private String but3Name; //九宫格按钮名称3
    private String but3Id;   //九宫格按钮id3
    private String but4Name; //九宫格按钮名称4
    private String but4Id;   //九宫格按钮id4
    private String but5Name; //九宫格按钮名称5
    private String but5Id;   //九宫格按钮id5

    private String showType;  //图片显示方式:1固定比例,2等高,3等宽
    /**
     * pic, resourceId, butName, butId, picWidth and picHeight belong together. The size is text,
     * for example "750" and "300", so a 2.5 ratio is only available after both are parsed.
     */
    private String pic;       //单图视频图片
    private String resourceId;//资源ID
    private String butName;
    private String butId;
    /**
     * Kept as raw text in the commented JSON shape; nothing in this class parses it.
     */
    private String position;  //{"left":0,"right":1};
    private String picWidth;  //单图图片宽度
    private String picHeight; //单图图片高度
    private String but6Name;//单图按钮名称6
    private String but6Id;//单图按钮Id6
    /**
     * No range check is done, so a value outside the commented 1 to 3 is kept and parceled
     * unchanged.
     */
    private String productNum; //显示的商品个数 1,2,3
    /**
     * Held as the text "0" or "1", not as a boolean, so a test has to compare strings; showAddr
     * below works the same way.
     */
    private String showSign; //是否展示标识,0不展示,1展示,商品多个显示第一种商品标识
    private String sign1Pic;   //商品标识第一种
    private String sign2Pic;   //商品标识第二种
    private String sign3Pic;   //商品标识第三种
    private String showAddr;   //展示地址,0不展示,1展示
    /**
     * blankHeight, lineHeight and lineWidth are text like the other sizes, so any layout maths
     * needs them parsed first, and a null or non-numeric value makes that parse fail.
     */
    private String blankHeight;//空白高度
    private String lineHeight; //线图片高度
    private String lineWidth;  //线图片宽度
    private String type;       //1=>线标签；2=>线条；3=>空白
    private String labelColor;

    /**
     * Both lists are parceled with typed-list calls, so CategoryInfoBean and TabPageItemBean must
     * each implement Parcelable and expose a CREATOR. A null list is written as a null marker and
     * read back as null, not as an empty list.
     */
    private List<CategoryInfoBean> categoryInfoList;  //类目分类

    private List<TabPageItemBean> tabItemList; //Tab table

    /**
     * The eight pairs from ss to ctCp each hold a button label and its id. ctCp is the one pair
     * declared id first, and both parcel methods keep that id-first order.
     */
    private String ssButName;
    private String ssButId;

    private String syButName;
    private String syButId;

    private String mdButName;
    private String mdButId;

    private String smButName;
    private String smButId;

    private String hyButName;
    private String hyButId;

    private String qdButName;
    private String qdButId;

    private String myCpButName;
    private String myCpButId;

    private String ctCpButId;
    private String ctCpButName;



    /**
     * Leaves every field null so the bean can be filled field by field through the setters.
     */
    public ModuleItemBean(){}

    /**
     * Rebuilds a bean by reading values in exactly the sequence writeToParcel wrote them. Parcel
     * values carry no field names, so swapping two reads silently puts values into the wrong
     * fields. For example, moving the sid read below styleType would give sid the styleType text
     * and styleType the sid text. Adding a field to only one side shifts every later value.
     */
    protected ModuleItemBean(Parcel in) {
        sid = in.readString();
        styleType = in.readString();
        backColor = in.readString();
        pic1 = in.readString();
        pic1JumpType = in.readString();
        pic1ButName = in.readString();
        pic1ButId = in.readString();
        pic1ResourceId = in.readString();
        pic1ModeType = in.readString();
        pic2 = in.readString();
        pic2JumpType = in.readString();
        pic2ButName = in.readString();
        pic2ButId = in.readString();
        pic2ResourceId = in.readString();
        pic2ModeType = in.readString();
        slideModeType = in.readString();
        slidePicWidth = in.readString();
        slidePicHeight = in.readString();
        slideResourceId = in.readString();
        slideButName = in.readString();
        slideButId = in.readString();
        moduleType = in.readString();
        showText = in.readString();
        textColor = in.readString();
        modeType = in.readString();
        but1Pic = in.readString();
        but2Pic = in.readString();
        but3Pic = in.readString();
        but4Pic = in.readString();
        but5Pic = in.readString();
        but1Name = in.readString();
        but1Id = in.readString();
        but2Name = in.readString();
        but2Id = in.readString();
        but3Name = in.readString();
        but3Id = in.readString();
        but4Name = in.readString();
        but4Id = in.readString();
        but5Name = in.readString();
        but5Id = in.readString();
        showType = in.readString();
        pic = in.readString();
        resourceId = in.readString();
        butName = in.readString();
        butId = in.readString();
        position = in.readString();
        picWidth = in.readString();
        picHeight = in.readString();
        but6Name = in.readString();
        but6Id = in.readString();
        productNum = in.readString();
        showSign = in.readString();
        sign1Pic = in.readString();
        sign2Pic = in.readString();
        sign3Pic = in.readString();
        showAddr = in.readString();
        blankHeight = in.readString();
        lineHeight = in.readString();
        lineWidth = in.readString();
        type = in.readString();
        labelColor = in.readString();
        // The two lists sit between labelColor and ssButName in both methods. createTypedArrayList
        // uses the element CREATOR to rebuild each item, and it returns null when the writer
        // stored a null list.
        categoryInfoList = in.createTypedArrayList(CategoryInfoBean.CREATOR);
        tabItemList = in.createTypedArrayList(TabPageItemBean.CREATOR);
        ssButName = in.readString();
        ssButId = in.readString();
        syButName = in.readString();
        syButId = in.readString();
        mdButName = in.readString();
        mdButId = in.readString();
        smButName = in.readString();
        smButId = in.readString();
        hyButName = in.readString();
        hyButId = in.readString();
        qdButName = in.readString();
        qdButId = in.readString();
        myCpButName = in.readString();
        myCpButId = in.readString();
        // Reads the id before the name, matching the last two writes in writeToParcel.
        ctCpButId = in.readString();
        ctCpButName = in.readString();
    }

    /**
     * The Parcelable contract needs this public static field; the framework uses it to turn parcel
     * data back into ModuleItemBean objects.
     */
    public static final Creator<ModuleItemBean> CREATOR = new Creator<ModuleItemBean>() {
        @Override
        public ModuleItemBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which performs the ordered reads.
            return new ModuleItemBean(in);
        }

        @Override
        public ModuleItemBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for parcels that hold
            // an array of these beans.
            return new ModuleItemBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content this flag set
     * describes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the bean into dest in the fixed order that the Parcel constructor reads back; the
     * flags argument is not used. A new field must go into the same position in both methods, or
     * every value read after it shifts on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(styleType);
        dest.writeString(backColor);
        dest.writeString(pic1);
        dest.writeString(pic1JumpType);
        dest.writeString(pic1ButName);
        dest.writeString(pic1ButId);
        dest.writeString(pic1ResourceId);
        dest.writeString(pic1ModeType);
        dest.writeString(pic2);
        dest.writeString(pic2JumpType);
        dest.writeString(pic2ButName);
        dest.writeString(pic2ButId);
        dest.writeString(pic2ResourceId);
        dest.writeString(pic2ModeType);
        dest.writeString(slideModeType);
        dest.writeString(slidePicWidth);
        dest.writeString(slidePicHeight);
        dest.writeString(slideResourceId);
        dest.writeString(slideButName);
        dest.writeString(slideButId);
        dest.writeString(moduleType);
        dest.writeString(showText);
        dest.writeString(textColor);
        dest.writeString(modeType);
        // The five button pictures are written as one block before the names and ids, mirroring
        // both the field declarations and the read side.
        dest.writeString(but1Pic);
        dest.writeString(but2Pic);
        dest.writeString(but3Pic);
        dest.writeString(but4Pic);
        dest.writeString(but5Pic);
        dest.writeString(but1Name);
        dest.writeString(but1Id);
        dest.writeString(but2Name);
        dest.writeString(but2Id);
        dest.writeString(but3Name);
        dest.writeString(but3Id);
        dest.writeString(but4Name);
        dest.writeString(but4Id);
        dest.writeString(but5Name);
        dest.writeString(but5Id);
        dest.writeString(showType);
        dest.writeString(pic);
        dest.writeString(resourceId);
        dest.writeString(butName);
        dest.writeString(butId);
        dest.writeString(position);
        dest.writeString(picWidth);
        dest.writeString(picHeight);
        dest.writeString(but6Name);
        dest.writeString(but6Id);
        dest.writeString(productNum);
        dest.writeString(showSign);
        dest.writeString(sign1Pic);
        dest.writeString(sign2Pic);
        dest.writeString(sign3Pic);
        dest.writeString(showAddr);
        dest.writeString(blankHeight);
        dest.writeString(lineHeight);
        dest.writeString(lineWidth);
        dest.writeString(type);
        dest.writeString(labelColor);
        // writeTypedList writes the list size and then each element through that element's own
        // writeToParcel. A null list is stored as a marker that reads back as null.
        dest.writeTypedList(categoryInfoList);
        dest.writeTypedList(tabItemList);
        dest.writeString(ssButName);
        dest.writeString(ssButId);
        dest.writeString(syButName);
        dest.writeString(syButId);
        dest.writeString(mdButName);
        dest.writeString(mdButId);
        dest.writeString(smButName);
        dest.writeString(smButId);
        dest.writeString(hyButName);
        dest.writeString(hyButId);
        dest.writeString(qdButName);
        dest.writeString(qdButId);
        dest.writeString(myCpButName);
        dest.writeString(myCpButId);
        // ctCpButId goes before ctCpButName to match the read order in the constructor.
        dest.writeString(ctCpButId);
        dest.writeString(ctCpButName);
    }



    /**
     * The accessors below only read or replace a field. None of them validates or converts, so
     * null and empty strings pass straight through.
     */
    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic1JumpType() {
        return pic1JumpType;
    }

    public void setPic1JumpType(String pic1JumpType) {
        this.pic1JumpType = pic1JumpType;
    }

    public String getPic1ButName() {
        return pic1ButName;
    }

    public void setPic1ButName(String pic1ButName) {
        this.pic1ButName = pic1ButName;
    }

    public String getPic1ButId() {
        return pic1ButId;
    }

    public void setPic1ButId(String pic1ButId) {
        this.pic1ButId = pic1ButId;
    }

    public String getPic1ResourceId() {
        return pic1ResourceId;
    }

    public void setPic1ResourceId(String pic1ResourceId) {
        this.pic1ResourceId = pic1ResourceId;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic2JumpType() {
        return pic2JumpType;
    }

    public void setPic2JumpType(String pic2JumpType) {
        this.pic2JumpType = pic2JumpType;
    }

    public String getPic2ButName() {
        return pic2ButName;
    }

    public void setPic2ButName(String pic2ButName) {
        this.pic2ButName = pic2ButName;
    }

    public String getPic2ButId() {
        return pic2ButId;
    }

    public void setPic2ButId(String pic2ButId) {
        this.pic2ButId = pic2ButId;
    }

    public String getPic2ResourceId() {
        return pic2ResourceId;
    }

    public void setPic2ResourceId(String pic2ResourceId) {
        this.pic2ResourceId = pic2ResourceId;
    }

    public String getSlideModeType() {
        return slideModeType;
    }

    public void setSlideModeType(String slideModeType) {
        this.slideModeType = slideModeType;
    }

    public String getSlidePicWidth() {
        return slidePicWidth;
    }

    public void setSlidePicWidth(String slidePicWidth) {
        this.slidePicWidth = slidePicWidth;
    }

    public String getSlidePicHeight() {
        return slidePicHeight;
    }

    public void setSlidePicHeight(String slidePicHeight) {
        this.slidePicHeight = slidePicHeight;
    }

    public String getSlideResourceId() {
        return slideResourceId;
    }

    public void setSlideResourceId(String slideResourceId) {
        this.slideResourceId = slideResourceId;
    }

    public String getSlideButName() {
        return slideButName;
    }

    public void setSlideButName(String slideButName) {
        this.slideButName = slideButName;
    }

    public String getSlideButId() {
        return slideButId;
    }

    public void setSlideButId(String slideButId) {
        this.slideButId = slideButId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getModeType() {
        return modeType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public String getBut1Pic() {
        return but1Pic;
    }

    public void setBut1Pic(String but1Pic) {
        this.but1Pic = but1Pic;
    }

    public String getBut2Pic() {
        return but2Pic;
    }

    public void setBut2Pic(String but2Pic) {
        this.but2Pic = but2Pic;
    }

    public String getBut3Pic() {
        return but3Pic;
    }

    public void setBut3Pic(String but3Pic) {
        this.but3Pic = but3Pic;
    }

    public String getBut4Pic() {
        return but4Pic;
    }

    public void setBut4Pic(String but4Pic) {
        this.but4Pic = but4Pic;
    }

    public String getBut5Pic() {
        return but5Pic;
    }

    public void setBut5Pic(String but5Pic) {
        this.but5Pic = but5Pic;
    }

    public String getBut1Name() {
        return but1Name;
    }

    public void setBut1Name(String but1Name) {
        this.but1Name = but1Name;
    }

    public String getBut1Id() {
        return but1Id;
    }

    public void setBut1Id(String but1Id) {
        this.but1Id = but1Id;
    }

    public String getBut2Name() {
        return but2Name;
    }

    public void setBut2Name(String but2Name) {
        this.but2Name = but2Name;
    }

    public String getBut2Id() {
        return but2Id;
    }

    public void setBut2Id(String but2Id) {
        this.but2Id = but2Id;
    }

    public String getBut3Name() {
        return but3Name;
    }

    public void setBut3Name(String but3Name) {
        this.but3Name = but3Name;
    }

    public String getBut3Id() {
        return but3Id;
    }

    public void setBut3Id(String but3Id) {
        this.but3Id = but3Id;
    }

    public String getBut4Name() {
        return but4Name;
    }

    public void setBut4Name(String but4Name) {
        this.but4Name = but4Name;
    }

    public String getBut4Id() {
        return but4Id;
    }

    public void setBut4Id(String but4Id) {
        this.but4Id = but4Id;
    }

    public String getBut5Name() {
        return but5Name;
    }

    public void setBut5Name(String but5Name) {
        this.but5Name = but5Name;
    }

    public String getBut5Id() {
        return but5Id;
    }

    public void setBut5Id(String but5Id) {
        this.but5Id = but5Id;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getButName() {
        return butName;
    }

    public void setButName(String butName) {
        this.butName = butName;
    }

    public String getButId() {
        return butId;
    }

    public void setButId(String butId) {
        this.butId = butId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(String picWidth) {
        this.picWidth = picWidth;
    }

    public String getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(String picHeight) {
        this.picHeight = picHeight;
    }

    public String getBut6Name() {
        return but6Name;
    }

    public void setBut6Name(String but6Name) {
        this.but6Name = but6Name;
    }

    public String getBut6Id() {
        return but6Id;
    }

    public void setBut6Id(String but6Id) {
        this.but6Id = but6Id;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getShowSign() {
        return showSign;
    }

    public void setShowSign(String showSign) {
        this.showSign = showSign;
    }

    public String getSign1Pic() {
        return sign1Pic;
    }

    public void setSign1Pic(String sign1Pic) {
        this.sign1Pic = sign1Pic;
    }

    public String getSign2Pic() {
        return sign2Pic;
    }

    public void setSign2Pic(String sign2Pic) {
        this.sign2Pic = sign2Pic;
    }

    public String getSign3Pic() {
        return sign3Pic;
    }

    public void setSign3Pic(String sign3Pic) {
        this.sign3Pic = sign3Pic;
    }

    public String getShowAddr() {
        return showAddr;
    }

    public void setShowAddr(String showAddr) {
        this.showAddr = showAddr;
    }

    public String getBlankHeight() {
        return blankHeight;
    }

    public void setBlankHeight(String blankHeight) {
        this.blankHeight = blankHeight;
    }

    public String getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(String lineHeight) {
        this.lineHeight = lineHeight;
    }

    public String getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(String lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller are seen by this
     * bean and by a later writeToParcel.
     */
    public List<CategoryInfoBean> getCategoryInfoList() {
        return categoryInfoList;
    }

    /**
     * Keeps the caller's list reference as it is, so later edits to that list show up here.
     */
    public void setCategoryInfoList(List<CategoryInfoBean> categoryInfoList) {
        this.categoryInfoList = categoryInfoList;
    }

    public List<TabPageItemBean> getTabItemList() {
        return tabItemList;
    }

    public void setTabItemList(List<TabPageItemBean> tabItemList) {
        this.tabItemList = tabItemList;
    }

    /**
     * These mode-type accessors sit apart from the other pic1 and pic2 accessors, but their fields
     * are parceled inside their own pic groups.
     */
    public String getPic1ModeType() {
        return pic1ModeType;
    }

    public void setPic1ModeType(String pic1ModeType) {
        this.pic1ModeType = pic1ModeType;
    }

    public String getPic2ModeType() {
        return pic2ModeType;
    }

    public void setPic2ModeType(String pic2ModeType) {
        this.pic2ModeType = pic2ModeType;
    }


    /**
     * Accessors for the ss to ctCp button pairs follow. The getter and setter for qdButId are
     * placed at the end of the class instead of next to qdButName.
     */
    public String getSsButName() {
        return ssButName;
    }

    public void setSsButName(String ssButName) {
        this.ssButName = ssButName;
    }

    public String getSsButId() {
        return ssButId;
    }

    public void setSsButId(String ssButId) {
        this.ssButId = ssButId;
    }

    public String getSyButName() {
        return syButName;
    }

    public void setSyButName(String syButName) {
        this.syButName = syButName;
    }

    public String getSyButId() {
        return syButId;
    }

    public void setSyButId(String syButId) {
        this.syButId = syButId;
    }

    public String getMdButName() {
        return mdButName;
    }

    public void setMdButName(String mdButName) {
        this.mdButName = mdButName;
    }

    public String getMdButId() {
        return mdButId;
    }

    public void setMdButId(String mdButId) {
        this.mdButId = mdButId;
    }

    public String getSmButName() {
        return smButName;
    }

    public void setSmButName(String smButName) {
        this.smButName = smButName;
    }

    public String getSmButId() {
        return smButId;
    }

    public void setSmButId(String smButId) {
        this.smButId = smButId;
    }

    public String getHyButName() {
        return hyButName;
    }

    public void setHyButName(String hyButName) {
        this.hyButName = hyButName;
    }

    public String getHyButId() {
        return hyButId;
    }

    public void setHyButId(String hyButId) {
        this.hyButId = hyButId;
    }

    public String getQdButName() {
        return qdButName;
    }

    public void setQdButName(String qdButName) {
        this.qdButName = qdButName;
    }

    public String getMyCpButName() {
        return myCpButName;
    }

    public void setMyCpButName(String myCpButName) {
        this.myCpButName = myCpButName;
    }

    public String getMyCpButId() {
        return myCpButId;
    }

    public void setMyCpButId(String myCpButId) {
        this.myCpButId = myCpButId;
    }

    public String getCtCpButId() {
        return ctCpButId;
    }

    public void setCtCpButId(String ctCpButId) {
        this.ctCpButId = ctCpButId;
    }

    public String getCtCpButName() {
        return ctCpButName;
    }

    public void setCtCpButName(String ctCpButName) {
        this.ctCpButName = ctCpButName;
    }

    /**
     * The qdButId field sits next to qdButName in the field list and in both parcel methods; only
     * its accessors are placed here.
     */
    public String getQdButId() {
        return qdButId;
    }

    public void setQdButId(String qdButId) {
        this.qdButId = qdButId;
    }
}
