/*
 * Turns a model into JSON by reflecting over its own fields, and links models into a tree of named
 * nodes. Each child is held in its parent's list, and the parent is held only through a weak
 * reference. addChild walks up to the root and rejects any child whose subtree reuses a name
 * already in the tree, so get can find a node by name with a recursive search. toString renders
 * the output of getJson with Gson.
 */
package com.bl.sdk.service;

import com.bl.sdk.utils.annotation.Exclude;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据 Model 的顶层父类。
 */
public class BLSBaseModel {

    /**
     * Model 的名字
     */
    protected String myName = this.getClass().getSimpleName();

    /**
     * 原始的 JSON 数据
     */
    @Exclude
    protected String myRawData;

    /**
     * 父节点
     */
    @Exclude
    protected WeakReference<BLSBaseModel> myParent;

    /**
     * 子节点
     */
    @Exclude
    protected List<BLSBaseModel> myChilds;

    /**
     * 构造函数
     */
    public BLSBaseModel(String name) {
        // Replaces the class simple name set by the field initializer. If the name is null,
        // addChild will reject this model as a child.
        myName = name;
    }

    public String getModelName() {
        return myName;
    }

    public void setModelName(String name) {
        myName = name;
    }

    public String getRawData() {
        return myRawData;
    }

    /**
     * 生成一个 Json
     *
     * @return JsonObject
     */
    public JsonObject getJson() {
        JsonObject jsonObject = new JsonObject();
        // getDeclaredFields covers only the runtime class's own fields, so inherited fields,
        // including this class's, are skipped unless the object is exactly BLSBaseModel.
        Field[] fields = this.getClass().getDeclaredFields();
        String typeName;
        for (Field field : fields) {
            if (!field.isAnnotationPresent(Exclude.class)) {
                try {
                    // The type string, such as "class java.lang.String" or "int", chooses the
                    // branch taken in addProperty.
                    typeName = field.getGenericType().toString();
                    addProperty(jsonObject, typeName, field);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return jsonObject;
    }

    /**
     * 把类中的属性添加到 Json 串中
     * <p>
     * 仅考虑 String 类型和基本数据类型的情况 int,short,long,float,double,boolean,char,byte
     *
     * @param jsonObject JsonObject
     * @param typeName   属性的类型
     * @param field      属性的实例
     */
    private void addProperty(JsonObject jsonObject, String typeName, Field field) throws IllegalAccessException {
        // Without this, reading private fields declared by subclasses would throw
        // IllegalAccessException.
        field.setAccessible(true);

        // Any type not matched below, such as Integer, List or a nested model, is left out of the
        // JSON without notice.
        if (typeName.equals("class java.lang.String")) {
            jsonObject.addProperty(field.getName(), (String) field.get(this));
        } else if (typeName.equals("boolean")) {
            jsonObject.addProperty(field.getName(), field.getBoolean(this));
        } else if (typeName.equals("int")) {
            jsonObject.addProperty(field.getName(), field.getInt(this));
        } else if (typeName.equals("short")) {
            jsonObject.addProperty(field.getName(), field.getShort(this));
        } else if (typeName.equals("long")) {
            jsonObject.addProperty(field.getName(), field.getLong(this));
        } else if (typeName.equals("float")) {
            jsonObject.addProperty(field.getName(), field.getFloat(this));
        } else if (typeName.equals("double")) {
            jsonObject.addProperty(field.getName(), field.getDouble(this));
        } else if (typeName.equals("char")) {
            jsonObject.addProperty(field.getName(), field.getChar(this));
        } else if (typeName.equals("byte")) {
            jsonObject.addProperty(field.getName(), field.getByte(this));
        }
    }

    public BLSBaseModel getParent() {
        // Returns null when no parent was ever set, or once the weakly held parent has been
        // collected.
        return myParent != null ? myParent.get() : null;
    }

    public void setParent(BLSBaseModel parent) {
        myParent = new WeakReference<>(parent);
    }

    /**
     * 获取 Model 的字符串表达
     * <p>
     * 实际为字符串化的 Json
     *
     * @return Json 字符串
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this.getJson());
    }

    /* ---------------------------------------
     * 树结构相关操作
     * 可根据 getModelName 返回的字符串进行递归搜索子节点
     *  ---------------------------------------*/

    /**
     * 是否存在子节点
     *
     * @return true 该节点存在子节点数据
     */
    public boolean hasChilds() {
        return myChilds != null && !myChilds.isEmpty();
    }

    /**
     * 获取以该节点为顶层的树的所有名字
     *
     * @return Set
     */
    protected Set<String> getChildNames() {
        // Collected recursively over this node and its whole subtree. Because this is a set,
        // repeated names count only once.
        Set<String> names = new HashSet<>();
        names.add(myName);
        if (hasChilds()) {
            for (BLSBaseModel child : getChilds()) {
                names.addAll(child.getChildNames());
            }
        }

        return names;
    }

    /**
     * 获取子节点
     *
     * @return List<BLSBaseModel>
     */
    public List<BLSBaseModel> getChilds() {
        return myChilds;
    }

    /**
     * 通过名字获取子实例
     *
     * @param modelName 子实例名称
     * @return 子实例
     */
    public BLSBaseModel getChild(String modelName) {
        // Checks direct children only and returns the first one whose name matches. Use get to
        // search deeper levels.
        if (myChilds == null) {
            return null;
        }
        for (BLSBaseModel child : myChilds) {
            if (child.getModelName().equals(modelName)) {
                return child;
            }
        }

        return null;
    }

    /**
     * 逐级查找父实例
     *
     * 直到根节点为止，返回根实例
     *
     * @return 根节点实例
     */
    protected BLSBaseModel getRoot(){
        BLSBaseModel parentModel = this;

        // Stops at the first node whose parent is unset or already collected, and treats that node
        // as the root.
        while (parentModel.getParent() != null){
            parentModel = parentModel.getParent();
        }

        return parentModel;
    }

    /**
     * 添加一个子节点
     *
     * @param child 子节点
     * @return 添加是否成功
     */
    public boolean addChild(BLSBaseModel child) {
        // The list is created even when the child is then rejected. An empty list still makes
        // hasChilds return false.
        if (myChilds == null) {
            myChilds = new ArrayList<>();
        }

        if (child == null || child.getModelName() == null) {
            return false;
        }

        // Names are checked against the whole tree, not just this node. For example, with root "A"
        // and child "B", adding a subtree named {"C","B"} under "B" fails because "B" is already
        // in the tree. Adding a node that reuses this node's own name fails the same way.
        Set<String> rootNames = getRoot().getChildNames();
        Set<String> childNames = child.getChildNames();

        /*
         * 名字冲突
         */
        for (String name : childNames) {
            if (rootNames.contains(name)) {
                return false;
            }
        }

        myChilds.add(child);
        child.setParent(this);

        return true;
    }

    /**
     * 递归查找名字对应的实例
     *
     * @param modelName 树上节点的名字
     * @return 树上名字相同的实例
     */
    public BLSBaseModel get(String modelName) {
        BLSBaseModel result;
        // Searches depth-first, testing each child before descending into it. This node itself is
        // never matched, so asking for its own name returns null.
        if (!hasChilds() || modelName == null) {
            return null;
        }

        for (BLSBaseModel child : getChilds()) {
            if (child.getModelName().equals(modelName)) {
                return child;
            } else {
                if ((result = child.get(modelName)) != null) {
                    return result;
                }
            }
        }

        return null;
    }
}
