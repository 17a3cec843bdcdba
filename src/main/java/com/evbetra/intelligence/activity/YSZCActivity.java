/*
 * Shows a fixed Chinese privacy-policy text on a simple screen whose title reads "privacy policy",
 * with a back control that closes it. The layout comes from setView, the two text views are bound
 * by Butter Knife annotations, and initEvent fills them with literal strings and makes the body
 * scrollable. The screen holds no other state.
 */
package com.evbetra.intelligence.activity;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;

public class YSZCActivity extends BaseActivity {
    /**
     * Bound by Butter Knife, so this view is null until binding has run; initEvent dereferences it
     * directly.
     */
    @BindView(R.id.title_tv)
    TextView title;
    /**
     * Despite the resource name, this is a plain TextView that holds the whole policy body as one
     * string.
     */
    @BindView(R.id.my_web)
    TextView myTsss;


    /**
     * Sets the title and body text, then the scrolling method, so both views must already be bound
     * when this runs.
     */
    @Override
    public void initEvent() {
        title.setText("隐私政策");
        // The policy is built by concatenating string literals. Blank-line pairs separate
        // paragraphs, and the text changes only by editing this literal.
        myTsss.setText("晨光邻里尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，晨光邻里会按照本隐私权政策的规定使用和披露您的个人信息。但晨光邻里将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，晨光邻里不会将这些信息对外披露或向第三方提供。晨光邻里会不时更新本隐私权政策。 您在同意晨光邻里服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于晨光邻里服务使用协议不可分割的一部分。\n" +
                "\n" +
                "1. 适用范围\n" +
                "\n" +
                "b) 在您使用晨光邻里网络服务，或访问晨光邻里平台网页时，晨光邻里自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n" +
                "\n" +
                "c) 晨光邻里通过合法途径从商业伙伴处取得的用户个人数据。\n" +
                "\n" +
                "您了解并同意，以下信息不适用本隐私权政策：\n" +
                "\n" +
                "a) 您在使用晨光邻里平台提供的搜索服务时输入的关键字信息；\n" +
                "\n" +
                "b) 晨光邻里收集到的您在晨光邻里发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；\n" +
                "\n" +
                "c) 违反法律规定或违反晨光邻里规则行为及晨光邻里已对您采取的措施。\n" +
                "\n" +
                "2. 信息使用\n" +
                "\n" +
                "a) 晨光邻里不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和晨光邻里（含晨光邻里关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n" +
                "\n" +
                "b) 晨光邻里亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何晨光邻里平台用户如从事上述活动，一经发现，晨光邻里有权立即终止与该用户的服务协议。\n" +
                "\n" +
                "3. 信息披露\n" +
                "\n" +
                "在如下情况下，晨光邻里将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n" +
                "\n" +
                "a) 经您事先同意，向第三方披露；\n" +
                "\n" +
                "b) 为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n" +
                "\n" +
                "c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                "\n" +
                "d) 如您出现违反中国有关法律、法规或者晨光邻里服务协议或相关规则的情况，需要向第三方披露；\n" +
                "\n" +
                "e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n" +
                "\n" +
                "f) 在晨光邻里平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，晨光邻里有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。\n" +
                "\n" +
                "g) 其它晨光邻里根据法律、法规或者网站政策认为合适的披露。\n" +
                "\n" +
                "4. 信息存储和交换\n" +
                "\n" +
                "晨光邻里收集的有关您的信息和资料将保存在晨光邻里及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或晨光邻里收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
                "\n" +
                "5. 信息安全\n" +
                "\n" +
                "a) 晨光邻里帐号均有安全保护功能，请妥善保管您的用户名及密码信息。晨光邻里将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
                "\n" +
                "b) 在使用晨光邻里网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对\n" +
                "\n" +
                "方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是晨光邻里用户名及密码发生泄露，请您立即联络晨光邻里客服，以便晨光邻里采取相应措施。 ");

        // ScrollingMovementMethod lets the TextView scroll its own content by touch, so text
        // taller than the view can still be read.
        myTsss.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Returns the layout resource id that supplies the title_tv, my_web and left_iv views used
     * here.
     */
    @Override
    public int setView() {
        return R.layout.zcactivity;
    }

    /**
     * Only left_iv is wired to this handler, so the switch below has just that one reachable case.
     */
    @OnClick(R.id.left_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                // Closes this screen and returns to whatever activity launched it.
                finish();
                break;
        }
    }
}
