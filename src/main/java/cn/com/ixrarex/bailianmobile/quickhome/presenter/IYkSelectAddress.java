/*
 * A view contract that extends QhBaseView with three callbacks for address data: a
 * searched-address list bean, a list of previous address entries, and a located-address list
 * together with a location string.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhLocatedAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrListBean;

import java.util.List;

public interface IYkSelectAddress extends QhBaseView {

    void queryAddressListByKey(QhSearchedAddrListBean mSearchedAddrListBean);

    void queryOrderAddress(List<QhPreAddrInfoBean> orderAddressList);

    void queryAddressListByLoc(QhLocatedAddrListBean locatedAddrList, String loc);

}
