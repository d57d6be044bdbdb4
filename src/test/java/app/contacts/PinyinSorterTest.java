/*
 * Checks the contacts sorter singleton: friend and mail-list entries are reordered in place by
 * their pying field, and the letter and digit initial checks and the index-label catalog give
 * fixed answers. The pinyins helper reads pying back from either entry type, so each ordering can
 * be compared as a plain list of strings.
 */
package app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chat.uikit.contacts.FriendUIEntity;
import com.chat.uikit.enity.MailListEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PinyinSorterTest {

    private static List<String> pinyins(List<?> entries) {
        List<String> out = new ArrayList<>();
        for (Object entry : entries) {
            // Any entry that is not a FriendUIEntity is cast to MailListEntity, so a list holding
            // some other type would throw ClassCastException here.
            out.add(entry instanceof FriendUIEntity ? ((FriendUIEntity) entry).pying : ((MailListEntity) entry).pying);
        }
        return out;
    }

    @Test
    public void sortsFriendsAndMailListByPinyin() {
        List<FriendUIEntity> friends = new ArrayList<>();
        for (String pinyin : new String[] {"zhangsan", "lisi", "li", "#1", "Wangwu", "lisa"}) {
            FriendUIEntity friend = new FriendUIEntity();
            friend.pying = pinyin;
            friends.add(friend);
        }
        PinyinSorter.getInstance().sortFriends(friends);
        // The expected order matches plain character-code order: '#' sorts before upper-case 'W',
        // which sorts before every lower-case letter, so Wangwu comes ahead of li. A prefix such
        // as li comes before the longer lisa, and lisa comes before lisi.
        assertEquals(List.of("#1", "Wangwu", "li", "lisa", "lisi", "zhangsan"), pinyins(friends));

        List<MailListEntity> mail = new ArrayList<>();
        for (String pinyin : new String[] {"ab", "a", "b"}) {
            MailListEntity entry = new MailListEntity();
            entry.pying = pinyin;
            mail.add(entry);
        }
        PinyinSorter.getInstance().sortMailList(mail);
        // A prefix sorts first here too, so a comes before ab, and both come before b.
        assertEquals(List.of("a", "ab", "b"), pinyins(mail));
    }

    @Test
    public void letterAndDigitInitials() {
        PinyinSorter sorter = PinyinSorter.getInstance();
        assertTrue(sorter.isLetterInitial("Z"));
        // A Han character counts as a letter initial. A symbol, an empty string and null do not,
        // and the last two return false rather than throwing.
        assertTrue(sorter.isLetterInitial("张"));
        assertFalse(sorter.isLetterInitial("#"));
        assertFalse(sorter.isLetterInitial(""));
        assertFalse(sorter.isLetterInitial(null));
        assertTrue(sorter.isDigitInitial("7"));
        assertFalse(sorter.isDigitInitial("a"));
        assertFalse(sorter.isDigitInitial(null));
    }

    @Test
    public void catalogHoldsTheIndexLabels() {
        assertEquals(27, StringCatalog.getInstance().getStrings().size());
    }
}
