/*
 * Boots a small Spring context around MessageClient with an in-memory message service and the
 * environment name test, then checks what reaches that service. One test sends through
 * DumpWatchDog and through a TSearchMonitorWorker fed from a queue of exceptions. The other calls
 * MessageClient.send directly to check truncation. Both tests share the class-level context and
 * read results through last(), so each assertion sees only the newest message.
 */
package com.taobao.kelude.common.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.ak.base.service.InMemoryMessageService;
import com.alibaba.ak.base.service.InMemoryMessageService.SentMessage;
import com.taobao.kelude.common.EnvConfig;
import com.taobao.kelude.common.search.notify.DumpWatchDog;
import com.taobao.kelude.common.search.notify.TSearchException;
import com.taobao.kelude.common.search.notify.TSearchMonitorWorker;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.lang.StringUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

public class MessageClientTest {

    /**
     * Only the environment name and the service type set here appear in the asserted keys and
     * subjects: test becomes the 【test】 tag and search becomes the key prefix.
     */
    @Configuration
    @Import(MessageClient.class)
    static class Config {
        @Bean public EnvConfig envConfig() {
            EnvConfig envConfig = new EnvConfig();
            envConfig.setEnv("test");
            return envConfig;
        }

        @Bean public InMemoryMessageService messageService() {
            return new InMemoryMessageService();
        }

        @Bean public DumpWatchDog dumpWatchDog(MessageClient messageClient) {
            DumpWatchDog watchDog = new DumpWatchDog();
            watchDog.setMessageClient(messageClient);
            watchDog.setServiceType("search");
            return watchDog;
        }
    }

    private static AnnotationConfigApplicationContext context;
    private static InMemoryMessageService messages;

    @BeforeClass
    public static void start() {
        context = new AnnotationConfigApplicationContext(Config.class);
        messages = context.getBean(InMemoryMessageService.class);
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has been sent yet, since size() - 1 is then
     * -1.
     */
    private static SentMessage last() {
        List<SentMessage> sent = messages.getSentMessages();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void watchDogAndTSearchMonitorAlertThroughTheMessageService() throws Exception {
        // The key is the service type joined to the notify type by a dot, and the email subject is
        // just the environment tag.
        context.getBean(DumpWatchDog.class).sendNotify("dumpFail", "issue 7 not dumped");
        assertEquals("search.dumpFail", last().getKey());
        assertEquals("issue 7 not dumped", last().getSummary());
        assertEquals("【test】", last().getPayloads().get("email").get("subject"));

        // Counting from the current size keeps the watch-dog message above out of the worker
        // checks below.
        int before = messages.getSentMessages().size();
        LinkedBlockingQueue<TSearchException> queue = new LinkedBlockingQueue<TSearchException>();
        // Eleven exceptions of one class and one of another; the worker reports them in one
        // message, with a count of 11 for IllegalStateException.
        for (int i = 0; i < 11; i++) {
            queue.add(new TSearchException(new IllegalStateException("down"), "query " + i));
        }
        queue.add(new TSearchException(new NullPointerException(), "add"));
        TSearchMonitorWorker worker = new TSearchMonitorWorker("issue", queue);
        worker.setMessageClient(context.getBean(MessageClient.class));
        Thread thread = new Thread(worker);
        // A daemon thread cannot keep the JVM alive if the worker is still blocked on the queue;
        // it is also interrupted once the alert is seen.
        thread.setDaemon(true);
        thread.start();
        // Polls at most 100 times at 50 ms, about five seconds, until a new message lands.
        for (int i = 0; i < 100 && messages.getSentMessages().size() == before; i++) {
            Thread.sleep(50);
        }
        thread.interrupt();
        assertEquals(before + 1, messages.getSentMessages().size());
        SentMessage alert = last();
        assertEquals("search.terminator_exception", alert.getKey());
        assertEquals("终搜异常提醒 - issue【test】", alert.getPayloads().get("email").get("subject"));
        String content = (String) alert.getPayloads().get("email").get("content");
        assertTrue(content, content.contains("IllegalStateException\t<b>报警数</b>：11"));
        assertTrue(content, content.contains("query 10"));
        // The summary is the content up to the 报错信息 marker, which leaves the error details to the
        // email body.
        assertEquals(content.substring(0, content.indexOf("报错信息")), alert.getSummary());
    }

    @Test
    public void longTextsAreCutTo100ForSummaryAndWangwang() {
        MessageClient client = context.getBean(MessageClient.class);
        String longText = StringUtils.repeat("x", 150);
        // With 150 characters in, the summary and the wangwang content are cut to 100, while the
        // email content keeps all 150.
        assertEquals(500, client.send("k", "s", longText));
        assertEquals(100, last().getSummary().length());
        assertEquals("monitor", last().getCategory());
        assertEquals(longText, last().getPayloads().get("email").get("content"));
        assertEquals(100, ((String) last().getPayloads().get("wangwang").get("content")).length());
        assertEquals("s【test】", last().getPayloads().get("wangwang").get("subject"));

        // A short text keeps the marker and what follows it in the summary, unlike the worker
        // alert above.
        client.send("k", "s", "short 报错信息 trace");
        assertEquals("short 报错信息 trace", last().getSummary());
    }
}
