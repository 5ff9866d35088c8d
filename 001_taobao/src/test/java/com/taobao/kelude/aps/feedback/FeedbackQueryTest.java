/*
 * Checks how FeedbackQuery turns its filters into a search query string, how it keeps sorting
 * methods and clones itself, and how FeedbackQueryTypeHandler stores a whole query in one BLOB
 * column. The query() fixture feeds the string, clone and storage tests. The storage test builds a
 * MyBatis configuration by hand over an in-memory H2 database and reads rows back through the
 * annotated SavedQueryMapper.
 */
package com.taobao.kelude.aps.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.taobao.kelude.aps.feedback.enums.AccountType;
import com.taobao.kelude.aps.feedback.enums.FeedbackType;
import com.taobao.kelude.aps.feedback.enums.ValidStatus;
import com.taobao.kelude.aps.feedback.model.FeedbackQuery;
import com.taobao.kelude.aps.feedback.model.FeedbackQueryTypeHandler;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.TimeZone;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.Test;

public class FeedbackQueryTest {

    /** product, tags, a day of created_at, no validStatus, staff accounts only */
    static FeedbackQuery query() {
        FeedbackQuery query = new FeedbackQuery();
        query.setProductId(5);
        query.setDescription("slow");
        query.setTags(Arrays.asList("a b", "c"));
        query.setCreatedAtBegin("2015-01-02");
        query.setCreatedAtEnd("2015-01-03");
        // The staff key is the value that is later rendered as account_type:1.
        query.setAccountType(AccountType.STAFF.getKey());
        return query;
    }

    @Test
    public void buildsTsearchQueryString() throws Exception {
        // The day strings are parsed in the default time zone and shown in UTC, so building the
        // expected range with the same conversion keeps the test independent of the machine's
        // zone.
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String range = "[" + utc.format(local.parse("2015-01-02")) + " TO " + utc.format(local.parse("2015-01-03")) + "]";
        // The text is matched against both subject and description. With no validStatus set,
        // status 2 (FILTER) is excluded, and tags are OR-ed inside quotes so "a b" stays one
        // phrase.
        assertEquals("(subject:slow OR description:slow) AND created_at:" + range
                + " AND product_id:5 AND -valid_status:2 AND (tags:\"a b\" OR tags:\"c\") AND account_type:1",
                query().getTsearchQueryString());
    }

    @Test
    public void queryStringBranches() {
        FeedbackQuery query = new FeedbackQuery();
        query.setValidStatus(ValidStatus.NULL.getKey());
        // With only the NULL status set, no clause is produced, so the query falls back to
        // match-all and adds no valid_status exclusion.
        assertEquals("*:*", query.getTsearchQueryString());
        query.setFeedbackType(FeedbackType.INTERNAL.getKey());
        query.setDescription("x");
        query.setAccountType(AccountType.OTHER.getKey());
        query.setFeedbackIds(Arrays.asList(7L, 8L));
        // Feedback ids come first. OTHER excludes account_type 1 instead of matching it, and in
        // this query, which sets a feedback type, the text is matched against description only.
        assertEquals("id:(7 OR 8) AND (description:x) AND feedback_type:0 AND -account_type:1", query.getTsearchQueryString());
        query.setDescription("cats OR dogs");
        // Words of multi-word text are joined with AND, and the OR between them is lowercased, so
        // it is searched as a plain word rather than acting as an operator.
        assertEquals("id:(7 OR 8) AND (description:(cats AND or AND dogs)) AND feedback_type:0 AND -account_type:1",
                query.getTsearchQueryString());
        query.setValidStatus(ValidStatus.VALID.getKey());
        query.setTagsAnd(true);
        query.setTags(Arrays.asList("a", "b"));
        query.setDescription(null);
        query.setFeedbackIds(null);
        // VALID is matched directly as valid_status:1, and with tagsAnd the tags are joined with
        // AND instead of OR.
        assertEquals("feedback_type:0 AND valid_status:1 AND (tags:\"a\" AND tags:\"b\") AND -account_type:1",
                query.getTsearchQueryString());
    }

    @Test
    public void sortingMethodsAndClone() {
        FeedbackQuery query = query();
        for (String method : new String[] { "created_at desc", "created_at asc", "created_at desc", " ", "id asc" }) {
            query.addSortingMethod(method);
        }
        // A repeated method is dropped, a second direction for a field already listed is dropped,
        // and blank input is ignored, which leaves [created_at desc, id asc].
        assertEquals(Arrays.asList("created_at desc", "id asc"), query.getSortingMethods());
        FeedbackQuery copy = (FeedbackQuery) query.clone();
        assertNotSame(query, copy);
        assertEquals(query.getTsearchQueryString(), copy.getTsearchQueryString());
        // Changing the clone's product leaves the original at 5, so the two objects do not share
        // that field.
        copy.setProductId(6);
        assertEquals(Integer.valueOf(5), query.getProductId());
    }

    /**
     * One table with a BLOB column, so each query object is stored whole through the registered
     * type handler.
     */
    public interface SavedQueryMapper {
        @Update("CREATE TABLE saved_query (id INT PRIMARY KEY, query BLOB)")
        void createTable();

        @Insert("INSERT INTO saved_query (id, query) VALUES (#{id}, #{query})")
        void insert(@Param("id") int id, @Param("query") FeedbackQuery query);

        @Select("SELECT query FROM saved_query WHERE id = #{id}")
        FeedbackQuery find(int id);
    }

    @Test
    public void typeHandlerStoresQueryInBlobColumn() {
        // H2 drops a named in-memory database when its last connection closes, and forceCloseAll
        // in the finally block does exactly that after the test.
        PooledDataSource dataSource = new PooledDataSource("org.h2.Driver", "jdbc:h2:mem:t9_saved_query", "sa", "");
        Configuration configuration = new Configuration(new Environment("test", new JdbcTransactionFactory(), dataSource));
        // The handler is registered before addMapper, so the statements parsed there find a
        // handler for the FeedbackQuery parameter and result.
        configuration.getTypeHandlerRegistry().register(new FeedbackQueryTypeHandler());
        configuration.addMapper(SavedQueryMapper.class);
        // The session is opened with auto-commit on, so each insert is visible to the following
        // select without an explicit commit.
        try (SqlSession session = new SqlSessionFactoryBuilder().build(configuration).openSession(true)) {
            SavedQueryMapper mapper = session.getMapper(SavedQueryMapper.class);
            mapper.createTable();
            FeedbackQuery query = query();
            query.addSortingMethod("id desc");
            mapper.insert(1, query);
            // A null query is stored as well and must read back as null, not as an empty object.
            mapper.insert(2, null);
            FeedbackQuery stored = mapper.find(1);
            assertNotSame(query, stored);
            assertEquals(query.getTsearchQueryString(), stored.getTsearchQueryString());
            // Besides the filters, the sorting methods, including the one added here, survive the
            // round trip.
            assertEquals(query.getSortingMethods(), stored.getSortingMethods());
            assertNull(mapper.find(2));
        } finally {
            dataSource.forceCloseAll();
        }
    }
}
