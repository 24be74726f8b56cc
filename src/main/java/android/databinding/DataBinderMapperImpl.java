/*
 * Registers one generated mapper per data-binding module in its constructor, so every layout
 * lookup can reach each module; a new module needs its own addMapper line.
 */
package android.databinding;

/**
 * Made per app by the data binding compiler; DataBindingUtil creates it by this name. It hands each
 * layout to the mappers of the app's data-binding modules.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.com.ixrarex.bailianmobile.quickhome.DataBinderMapperImpl());
        addMapper(new com.ixrarex.yike.login.DataBinderMapperImpl());
        addMapper(new com.ixrarex.yike.mine.DataBinderMapperImpl());
        addMapper(new com.ixrarex.yike.partner.DataBinderMapperImpl());
    }
}
