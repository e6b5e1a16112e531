package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包 用于提交问题
 *
 */
public class CustomerSetQuestionPacket extends CustomerCommPacket {
	
	/**
	 * Function number for submitting a question; the constructors repeat the literal.
	 */
	public final static int functionId = 52402;

	/**
	 * 
	 * 方法描述：创建CustomerSetQuestionPacket对象
	 * 
	 * @param buff byte[]
	 */
	public CustomerSetQuestionPacket(byte[] buff) {
		// The buffer is parsed first, then the id is forced to 52402.
		super(buff);
		setFunctionId(52402);
	}

	public  CustomerSetQuestionPacket() {
		super(52402);
	}

	/**
	 * 
	 * 方法描述:问题id
	 * 
	 * @param value
	 *            String
	 */
	public void setQstId(String value) {
		// Id fields with the l_ prefix are still inserted as strings; the caller supplies text
		// that the service must accept.
		this.dataset.insertString("l_qst_id", value);
	}

	/**
	 * 
	 * 方法描述:用户名
	 * 
	 * @param value
	 *            String
	 */
	public void setUsername(String value) {
		this.dataset.insertString("vc_username", value);
	}

	/**
	 * 
	 * 方法描述:分类id
	 * 
	 * @param value
	 *            String
	 */
	public void setQtype(String value) {
		this.dataset.insertString("l_qtype", value);
	}

	/**
	 * 
	 * 方法描述:问题等级
	 * 
	 * @param value
	 *            String
	 */
	public void setQlevel(String value) {
		this.dataset.insertString("l_qlevel", value);
	}

	/**
	 * 
	 * 方法描述:问题内容
	 * 
	 * @param value
	 *            String
	 */
	public void setQuestion(String value) {
		// Every setter writes directly to the dataset, so it must be non-null before any of them
		// is called.
		this.dataset.insertString("vc_question", value);
	}

	/**
	 * 
	 * 方法描述:处理类型
	 * 
	 * @param value
	 *            String
	 */
	public void setProcessType(String value) {
		this.dataset.insertString("l_processtype", value);
	}

	/**
	 * 
	 * 方法描述:创建时间
	 * 
	 * @param value
	 *            String
	 */
	public void setCreationDate(String value) {
		this.dataset.insertString("vc_creationDate", value);
	}

}
