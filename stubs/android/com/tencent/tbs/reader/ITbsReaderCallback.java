// Stand-in for the TBS file reader's ITbsReaderCallback: actions the reader reports back.
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
