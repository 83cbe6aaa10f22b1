-- The LGD roster: name, page about the wrestler, roster code.
INSERT INTO player (name, url, roster_name) VALUES ('Hulk Hogan', 'https://en.wikipedia.org/wiki/Hulk_Hogan', 'LGD');
INSERT INTO player (name, url, roster_name) VALUES ('Andre the Giant', 'https://en.wikipedia.org/wiki/Andr%C3%A9_the_Giant', 'LGD');
INSERT INTO player (name, url, roster_name) VALUES ('Roddy Piper', 'https://en.wikipedia.org/wiki/Roddy_Piper', 'LGD');
INSERT INTO player (name, url, roster_name) VALUES ('Ric Flair', 'https://en.wikipedia.org/wiki/Ric_Flair', 'LGD');
