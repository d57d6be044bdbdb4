/*
 * Sorts contact lists in place by ascending pying string and tests whether a string starts with a
 * letter or digit. Each sort is a bubble sort whose inner walk passes adjacent index pairs to a
 * compare-and-swap helper that reorders the caller's list through List.set. One shared instance
 * comes from a nested holder class.
 */
package app.contacts;

import com.chat.uikit.contacts.FriendUIEntity;
import com.chat.uikit.enity.MailListEntity;

import java.util.List;

/**
 * 拼音排序
 */
public class PinyinSorter {

    private PinyinSorter() {
    }

    private static abstract class InstanceHolder {
        private final static PinyinSorter instance = new PinyinSorter();

        static PinyinSorter getInstance() {
            return instance;
        }
    }

    public static PinyinSorter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Pass i carries the largest remaining key to index size-1-i, so the inner bound shrinks by
     * one each pass; every pass runs even on sorted input, and lists of zero or one entries skip
     * the loop.
     */
    public void sortMailList(List<MailListEntity> mailListEntityList) {
        //模拟实现冒泡算法
        for (int i = 0; i < mailListEntityList.size() - 1; i++) {
            for (int j = 0; j < mailListEntityList.size() - i - 1; j++) {
                compareAndSwapMailList(j, mailListEntityList);
            }
        }
    }

    /**
     * 比较和交换
     */
    private void compareAndSwapMailList(int index, List<MailListEntity> mailListEntityList) {
        String currentPYing = mailListEntityList.get(index).pying;
        String nextPYing = mailListEntityList.get(index + 1).pying;
        // Swapping only on a strict greater keeps equal keys in order; e.g. keys b, a, c become a,
        // b, c after the first pass. A null pying throws NullPointerException.
        if (currentPYing.compareTo(nextPYing) > 0) {
            //顺序不正确需要交换
            MailListEntity tmpMailListEntity = mailListEntityList.get(index);
            mailListEntityList.set(index, mailListEntityList.get(index + 1));
            mailListEntityList.set(index + 1, tmpMailListEntity);
        }
    }

    /**
     * Null or empty input gives false; only the first char is tested.
     */
    public boolean isLetterInitial(String initial){
        if (initial == null || initial.isEmpty()){
            return false;
        }
        return Character.isLetter(initial.charAt(0));
    }

    public boolean isDigitInitial(String initial){
        if (initial == null || initial.isEmpty()){
            return false;
        }
        return Character.isDigit(initial.charAt(0));
    }

    public void sortFriends(List<FriendUIEntity> friendUIEntityList) {
        bubbleSortFriends(friendUIEntityList);
    }

    /**
     * 模拟实现冒泡算法
     */
    private void bubbleSortFriends(List<FriendUIEntity> friendUIEntityList) {
        // Same sorting as sortMailList, applied to friend entries.
        for (int i = 0; i < friendUIEntityList.size() - 1; i++) {
            for (int j = 0; j < friendUIEntityList.size() - i - 1; j++) {
                compareAndSwapFriend(j, friendUIEntityList);
            }
        }
    }

    /**
     * 比较和交换
     */
    private void compareAndSwapFriend(int index, List<FriendUIEntity> friendUIEntityList) {
        String currentPYing = friendUIEntityList.get(index).pying;
        String nextPYing = friendUIEntityList.get(index + 1).pying;
        if (currentPYing.compareTo(nextPYing) > 0) {
            //顺序不正确需要交换
            FriendUIEntity tmpFriendUIEntity = friendUIEntityList.get(index);
            friendUIEntityList.set(index, friendUIEntityList.get(index + 1));
            friendUIEntityList.set(index + 1, tmpFriendUIEntity);
        }
    }

}
