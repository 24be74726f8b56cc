package com.bl.sdk.service;

import com.bl.sdk.promise.BLPromise;

/**
 * BLS 服务总接口
 * <p>
 * 请求执行、数据解析交给此接口实现
 */
public interface IBLSService {

    /**
     * 执行请求
     *
     * @param request BLSRequest 对象，请求的参数集合
     * @return BLPromise
     */
    BLPromise exec(BLSRequest request);

    /**
     * 获取该 Service 对应的 {@link BLSDataParser} 对象，用以解析数据
     * @param request {@link BLSRequest} 对象，定义了请求的基本参数
     * @return BLSDataParser
     */
    BLSDataParser getDataParser(BLSRequest request);

    /**
     * 抽象解析 Json 数据的过程
     *
     * @param dataParser Json 转 Map 的数据解析器
     * @param model      数据 Model
     * @return 解析后生成的 Model
     */
    Object parseData(BLSDataParser dataParser, Object model);

    /**
     * Gives a builder set up for the given request id.
     */
    BLSRequestBuilder getRequestBuilder(String reqId);
}
