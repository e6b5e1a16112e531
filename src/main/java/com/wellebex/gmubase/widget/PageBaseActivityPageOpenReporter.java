/*
 * Reports a page-open event with the activity's page id to the information-collection singleton.
 * Pages hosted in either fragment wrapper activity are skipped.
 */
package com.wellebex.gmubase.widget;

import com.wellebex.gmubase.buryingPoint.InformationCollection;

class PageBaseActivityPageOpenReporter implements Runnable{
    final PageBaseActivity pageActivity;
    PageBaseActivityPageOpenReporter(PageBaseActivity pageActivity){this.pageActivity = pageActivity;}

    @Override
    public void run() {
        // Any exception from the checks or from the report is printed and swallowed, so a failed
        // report never propagates out of run.
        try {
            if( (!(pageActivity.getActivity() instanceof FragmentWrapperActivity))
                    &&(!(pageActivity.getActivity() instanceof FullScreenFragmentWrapperActivity))
                    &&InformationCollection.getInstance() != null){
                InformationCollection.getInstance().openPage(pageActivity.mPageId,null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
