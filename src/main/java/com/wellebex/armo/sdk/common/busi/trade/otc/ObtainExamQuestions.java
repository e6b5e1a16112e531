/*
 * Packet for function 28339, built on OTCTradePacket. The caller sets organ flag, paper type and
 * product TA number into one dataset row, and the getters read question and answer columns from
 * the reply. Every accessor guards on a null dataset, with setters doing nothing and getters
 * returning "".
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

public class ObtainExamQuestions extends OTCTradePacket{

	public static final int FUNCTION_ID = 28339;
	
	public ObtainExamQuestions(byte[] buffer)
	{
		super(buffer);
		// Set after super(buffer) so a packet built from received bytes still reports 28339.
		setFunctionId(FUNCTION_ID);
	}
	
	public ObtainExamQuestions()
	{
		super(FUNCTION_ID);
	}
	/**
	 * 机构标志<br> 
	 * @param organFlag
	 */
	public void setOrganFlag(String organFlag)
	{
		if(dataset != null)
		{
        dataset.insertString("organ_flag");
			// The row is appended only when none exists, so the three setters share a single
			// request row.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
        dataset.updateString("organ_flag", organFlag);
      }
	}
	/**
	 * 试卷类型<br> 
	 * @param paperType
	 */
	public void setPaperType(String paperType)
	{
		if(dataset != null)
		{
        dataset.insertString("paper_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
        dataset.updateString("paper_type", paperType);
      }
	}
	/**
	 * 产品TA编号<br> 
	 * @param prodtaNo
	 */
	public void setProdtaNo(String prodtaNo)
	{
		if(dataset != null)
		{
        dataset.insertString("prodta_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
        dataset.updateString("prodta_no", prodtaNo);
      }
	}
	/**
	 * 答案评分<br>
	 */
	public String getChoiceScore(){
		// The score comes back as text, not a number; callers must parse it and handle the ""
		// returned when there is no dataset.
		if(dataset != null)
        return dataset.getString("choice_score");
		return "";
	}
	/**
	 * 答案内容<br>
	 */
	public String getChoiceText(){
		if(dataset != null)
        return dataset.getString("choice_text");
		return "";
	}
	/**
	 * 题目选项<br>
	 */
	public String getQuestionChoice(){
		if(dataset != null)
        return dataset.getString("question_choice");
		return "";
	}
	/**
	 * 题目归类<br>
	 */
	public String getQuestionKind(){
		if(dataset != null)
        return dataset.getString("question_kind");
		return "";
	}
	/**
	 * 题目编号<br>
	 */
	public String getQuestionNo(){
		if(dataset != null)
        return dataset.getString("question_no");
		return "";
	}
	/**
	 * 题目备注<br>
	 */
	public String getQuestionRemark(){
		if(dataset != null)
        return dataset.getString("question_remark");
		return "";
	}
	/**
	 * 题目内容<br>
	 */
	public String getQuestionText(){
		if(dataset != null)
        return dataset.getString("question_text");
		return "";
	}
	/**
	 * 备注<br>
	 */
	public String getRemark(){
		if(dataset != null)
        return dataset.getString("remark");
		return "";
	}
}
