package com.wellebex.armo.sdk.common.busi;

import com.wellebex.armo.sdk.interfaces.business.IBizPacket;

import java.util.Map;

/**
 * 
 * 通用业务包，IBizPacket接口的通用实现,
 * 业务包内容由二进制数组组成，长度不限，用户自定义业务包需要定义该包类型，
 * 其内容的解析由用户来处理;  setContent和getData存取方法互逆
 *
 */
public class CommonBizPacket implements IBizPacket {

	private int functionId = 0;
	private int branchNo = 0;
	private int systemNo = 0;

	/**
	 * Never assigned in this class, so getAttributes returns null unless a subclass sets it.
	 */
	private Map<String, String> attributes = null;
	
	private String errorInfo;
	
	@Override
	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	public void setSystemNo(int systemNo) {
		this.systemNo = systemNo;
	}

	@Override
	public void setOperationId(int branchNo) {
		this.branchNo = branchNo;
	}

	@Override
	public int getSystemNo() {
		return systemNo;
	}

	@Override
	public int getSubSystemNo() {
		return branchNo;
	}

	@Override
	public int getFunctionId() {
		return functionId;
	}

	/** 该变量保存业务包内容 */
	private byte[] content;

	public CommonBizPacket() {

	}

	/**
	 * 根据branchNo和functionId构造BizPacket
	 * @param branchNo
	 * @param functionId
	 */
	protected CommonBizPacket(int branchNo, int functionId) {
		this.branchNo = branchNo;
		this.functionId =functionId;
	}

	/**
	 * 根据byte数组构造BizPacket
	 * @param content
	 */
	public CommonBizPacket(byte[] content) {
		this.content = content;
	}

	/**
	 * 获取业务包内容
	 * @return 业务包二进制数组内容
	 */
	@Override
	public byte[] getBuffer() {
		return content;
	}
	
	@Override
	public Map<String, String> getAttributes() {
		return attributes;
	}

	/**
	 * @return 业务包二进制数组内容
	 */
	@Override
	public byte[] getData() {
		return content;
	}

	/**
	 * 根据data设置业务包内容
	 */
	@Override
	public boolean setContent(byte[] data) {
		// Always accepts the data, including null. Subclasses may reject input by returning false.
		this.content = data;
		return true;
	}

	@Override
	public byte[] getBytes() {
		return packRequest();
	}

	/**
	 * 打包请求: the bytes to send; packets with their own request layout (quote) override it
	 */
	public byte[] packRequest() {
		return getData();
	}

	/**
	 * 解析应答: reads a reply; packets with their own answer layout (quote) override it
	 */
	public boolean parseAnswer(byte[] data) {
		return setContent(data);
	}

	/** Same as setContent. */
	public boolean unpack(byte[] data) {
		return setContent(data);
	}

	@Override
	public String getErrorInfo() {
		return errorInfo;
	}
	
	@Override
	public void setErrorInfo(String errorInfo){
		this.errorInfo = errorInfo;
	}

}
