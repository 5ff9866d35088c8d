/*
 * Checks FieldValidation's rules for issues, new products, modules and versions. Each check fills
 * a Result whose success mirrors the returned boolean, and messages are joined with commas.
 * getUntranslatedMessage shows each rule as a ${KEY} or as literal text. getMessage translates
 * keys into the locale held in CommonDatai18nThreadLocal.
 */
package com.taobao.kelude.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.i18n.CommonDatai18nThreadLocal;
import com.taobao.kelude.issue.model.Issue;
import com.taobao.kelude.project.model.Module;
import com.taobao.kelude.project.model.Project;
import com.taobao.kelude.project.model.Version;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.junit.After;
import org.junit.Test;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.bind.ServletRequestDataBinder;

public class FieldValidationTest {

    @After
    public void clearLocale() {
        // The locale lives in a thread-local, so unsetting it keeps the English locale set here
        // from changing messages in a later test on the same thread.
        CommonDatai18nThreadLocal.unSet();
    }

    private static Issue issue(String stamp, Integer projectId) {
        Issue issue = new Issue();
        issue.setSubject("Login fails");
        issue.setStamp(stamp);
        issue.setProjectId(projectId);
        issue.setTemplateId(2);
        issue.setAssignedToId(3);
        issue.setUserId(4);
        issue.setStatusId(5);
        return issue;
    }

    private static String issueMessages(Issue issue) {
        Result<Issue> result = new Result<Issue>();
        boolean valid = FieldValidation.checkIssue(result, issue);
        // Guards that the returned flag and Result.isSuccess agree, so callers may use either.
        assertEquals(valid, result.isSuccess());
        return result.getUntranslatedMessage();
    }

    @Test
    public void checkIssueAcceptsAValidIssueAndGivesTranslatedMessagesForAnEmptyOne() {
        Result<Issue> ok = new Result<Issue>();
        assertTrue(FieldValidation.checkIssue(ok, issue("Bug", 1)));
        assertTrue(ok.isSuccess());

        Result<Issue> bad = new Result<Issue>();
        assertFalse(FieldValidation.checkIssue(bad, new Issue()));
        assertFalse(bad.isSuccess());
        // The locale is set only after the check, so translation happens when getMessage is
        // called. The expected text fixes the order in which the empty fields are reported.
        CommonDatai18nThreadLocal.set(Locale.ENGLISH);
        assertEquals("Name cannot be empty,Project ID cannot be empty or 0,Template ID cannot be empty,"
                + "Assignee cannot be empty,Creator cannot be empty,Stamp cannot be empty,Status ID cannot be empty",
                bad.getMessage());

        Result<Issue> none = new Result<Issue>();
        assertFalse(FieldValidation.checkIssue(none, null));
        // A null issue yields a single message instead of one per field.
        assertEquals("Issue cannot be empty", none.getMessage());
    }

    @Test
    public void checkIssueRules() {
        // union issues may have no product, but not product 0; other issues need one
        assertEquals("", issueMessages(issue("UnionReq", null)));
        // Product 0 on a ReqChange issue gives a literal message rather than a ${KEY}.
        assertEquals("产品Id不能为0", issueMessages(issue("ReqChange", 0)));
        assertEquals("${PROJECT_ID_CANNOT_BE_EMPTY_OR_0}", issueMessages(issue("Bug", null)));

        Issue issue = issue("Bug", 1);
        issue.setAssignedToId(0);
        issue.setSubject("Login fails \uD83D\uDE00");
        // An assignee id of 0 counts as empty. A subject with a surrogate pair, one character
        // taking four bytes in UTF-8, adds a second, literal message.
        assertEquals("${SOLVER_CAN_NOT_BE_EMPTY},标题中含有4字节特殊字符", issueMessages(issue));

        issue = issue("Bug", 1);
        issue.setSubject(StringUtils.repeat("x", 501));
        // 501 characters already fail the length rule.
        assertEquals("${TITLE_MUST_BE_LESS_THAN_500_CHARACTERS}", issueMessages(issue));
    }

    @Test
    public void checkProjectNewRules() {
        Project product = new Project();
        product.setStamp("product");
        product.setName("Web/App");
        product.setSource("aone");
        product.setIdentifier("Web2");
        Result<Project> ok = new Result<Project>();
        assertTrue(FieldValidation.checkProjectNew(ok, product));

        product.setStamp(" ");
        product.setSource("kelude");
        product.setIdentifier("2");
        Result<Project> bad = new Result<Project>();
        assertFalse(FieldValidation.checkProjectNew(bad, product));
        CommonDatai18nThreadLocal.set(Locale.ENGLISH);
        // The name Web/App passed above but is refused here, after stamp, source and identifier
        // changed. Identifier "2" breaks both the length rule and the leading-letter rule, giving
        // two messages.
        assertEquals("Stamp cannot be empty,Product name cannot contain the \"/\" character,"
                + "The max length of the product identifier is 10 characters, the min length is 2 characters,"
                + "Product identifier can only be a combination of letters and numbers and must begin with a letter",
                bad.getMessage());

        product.setStamp("product");
        product.setName(StringUtils.repeat("n", 101));
        product.setIdentifier("Web2");
        product.setDescription(StringUtils.repeat("d", 1001));
        Result<Project> tooLong = new Result<Project>();
        assertFalse(FieldValidation.checkProjectNew(tooLong, product));
        // Stamp and identifier are valid again, so only the 101-character name and the
        // 1001-character description are reported.
        assertEquals("${NAME_IS_LONGER_THAN_100_CHARACTERS},${PRODUCT_DESCRIPTION_MUST_BE_LESS_THAN_1000_CHARACTERS}",
                tooLong.getUntranslatedMessage());
    }

    @Test
    public void checkModuleAndVersionAcceptFormsBoundFromRequestParameters() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setParameter("projectId", "1");
        request.setParameter("name", "Login");
        request.setParameter("description", "Sign-in pages");
        request.setParameter("source", "kelude");
        request.setParameter("expectStartDate", "2015-01-02");
        request.setParameter("expectEndDate", "2015-01-03");

        Module module = new Module();
        // Binding by parameter name fills the bean from the request the way a submitted form
        // would.
        new ServletRequestDataBinder(module).bind(request);
        assertTrue(FieldValidation.checkModule(new Result<Module>(), module));

        Version version = new Version();
        ServletRequestDataBinder binder = new ServletRequestDataBinder(version);
        // Dates arrive as text, so the version binder gets a yyyy-MM-dd editor; true lets an empty
        // value bind as null.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
        binder.bind(request);
        assertTrue(FieldValidation.checkVersion(new Result<Version>(), version));

        request.setParameter("expectEndDate", "2015-01-01");
        // Rebinding the same Version overwrites the end date, now a day before the start, which
        // checkVersion rejects.
        binder.bind(request);
        Result<Version> late = new Result<Version>();
        assertFalse(FieldValidation.checkVersion(late, version));
        assertEquals("${START_TIME_NOT_LATER_THAN_THE_END_OF_TIME}", late.getUntranslatedMessage());
    }
}
